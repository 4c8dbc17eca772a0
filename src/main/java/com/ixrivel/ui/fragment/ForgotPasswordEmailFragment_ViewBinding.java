/*
 * Butter Knife binding for ForgotPasswordEmailFragment. The constructor looks up the et_email view
 * in the inflated layout, throwing if it is missing or is not an AppCompatEditText, and stores it
 * on the fragment. unbind clears that field and this binding's target, so a second unbind throws
 * IllegalStateException.
 */
package com.ixrivel.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;

public class ForgotPasswordEmailFragment_ViewBinding implements Unbinder {
  private ForgotPasswordEmailFragment target;

  @UiThread
  public ForgotPasswordEmailFragment_ViewBinding(ForgotPasswordEmailFragment target, View source) {
    this.target = target;

    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", AppCompatEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPasswordEmailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_email = null;
  }
}
