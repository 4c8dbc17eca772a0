/*
 * Assigns the fragment's et_username field the AppCompatEditText with that id in the inflated
 * root, and nulls the field again on unbind. The lookup is required, so a missing id or a
 * different view type fails in the constructor.
 */
package com.evrarix.view.forgot_password;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;

public class ForgotPasswordUsernameFragment_ViewBinding implements Unbinder {
  private ForgotPasswordUsernameFragment target;

  @UiThread
  public ForgotPasswordUsernameFragment_ViewBinding(ForgotPasswordUsernameFragment target,
      View source) {
    this.target = target;

    target.et_username = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'et_username'", AppCompatEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPasswordUsernameFragment target = this.target;
    // The target is cleared before the field, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_username = null;
  }
}
