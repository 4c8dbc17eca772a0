/*
 * Assigns the fragment's et_email field the AppCompatEditText with that id in the inflated root,
 * and nulls the field on unbind. The lookup fails at once if the id is absent or holds another
 * view type.
 */
package com.evrarix.view.forgot_password;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;

public class ForgotPasswordEmailFragment_ViewBinding implements Unbinder {
  private ForgotPasswordEmailFragment target;

  @UiThread
  public ForgotPasswordEmailFragment_ViewBinding(ForgotPasswordEmailFragment target,
      View source) {
    this.target = target;

    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", AppCompatEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPasswordEmailFragment target = this.target;
    // Clearing target first lets a repeated unbind be detected and rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_email = null;
  }
}
