/*
 * Forwards focus changes of a field on the reset-password screen to
 * ResetPasswordActivity.onFocusChanged, typed as an AppCompatEditText.
 */
package com.ixrivel.ui.activity.login;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;

import butterknife.internal.Utils;

class ResetPasswordConfirmFocusListener implements View.OnFocusChangeListener {
  final ResetPasswordActivity_ViewBinding binding;

  final ResetPasswordActivity activity;

  ResetPasswordConfirmFocusListener(ResetPasswordActivity_ViewBinding binding,
      ResetPasswordActivity activity)  {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void onFocusChange(View view, boolean hasFocus) {
    // castParam checks the view's type and throws, naming onFocusChange and onFocusChanged in its
    // message, if the view is not an AppCompatEditText.
    activity.onFocusChanged(Utils.castParam(view, "onFocusChange", 0, "onFocusChanged", 0, AppCompatEditText.class), hasFocus);
  }
}
