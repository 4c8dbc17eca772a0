/*
 * Butter Knife binding for ForgotPasswordUsernameFragment. The constructor looks up the
 * et_username view in the inflated layout, throwing if it is missing or is not an
 * AppCompatEditText, and stores it on the fragment. unbind clears that field and this binding's
 * target, so a second unbind throws IllegalStateException.
 */
package com.ixrivel.ui.fragment;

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

    target.et_username = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'et_username'", AppCompatEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPasswordUsernameFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_username = null;
  }
}
