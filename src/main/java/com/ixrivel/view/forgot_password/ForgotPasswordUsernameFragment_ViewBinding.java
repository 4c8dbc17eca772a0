/*
 * Binds and unbinds the username field of ForgotPasswordUsernameFragment. The constructor finds
 * R.id.et_username in the given view and stores it, and unbind clears it once.
 */
package com.ixrivel.view.forgot_password;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;

public class ForgotPasswordUsernameFragment_ViewBinding implements Unbinder {
  private ForgotPasswordUsernameFragment target;

  @UiThread
  public ForgotPasswordUsernameFragment_ViewBinding(ForgotPasswordUsernameFragment target,
      View source) {
    this.target = target;

    // Throws IllegalStateException naming the field when the view is missing or is not an
    // AppCompatEditText.
    target.et_username = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'et_username'", AppCompatEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPasswordUsernameFragment target = this.target;
    // Clearing target first makes any second unbind fail here rather than run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_username = null;
  }
}
