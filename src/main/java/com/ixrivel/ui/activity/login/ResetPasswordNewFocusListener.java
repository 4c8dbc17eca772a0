/*
 * Passes focus changes of a reset-password field to ResetPasswordActivity.onFocusChanged, cast to
 * AppCompatEditText.
 */
package com.ixrivel.ui.activity.login;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;

import butterknife.internal.Utils;

class ResetPasswordNewFocusListener implements View.OnFocusChangeListener {
  final ResetPasswordActivity_ViewBinding binding;

  final ResetPasswordActivity activity;

  ResetPasswordNewFocusListener(ResetPasswordActivity_ViewBinding binding,
      ResetPasswordActivity activity)  {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void onFocusChange(View view, boolean hasFocus) {
    // If the view is not an AppCompatEditText, castParam throws an exception that names this
    // listener method and the target method.
    activity.onFocusChanged(Utils.castParam(view, "onFocusChange", 0, "onFocusChanged", 0, AppCompatEditText.class), hasFocus);
  }
}
