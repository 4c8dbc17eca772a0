/*
 * Routes a debounced click to ForgotPasswordActivity.onViewClicked and passes the clicked view, so
 * the shared handler can branch on it.
 */
package com.ixrivel.ui.activity.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgotPasswordRegisterClickListener extends DebouncingOnClickListener {
  final ForgotPasswordActivity_ViewBinding binding;

  final ForgotPasswordActivity activity;

  ForgotPasswordRegisterClickListener(ForgotPasswordActivity_ViewBinding binding,
      ForgotPasswordActivity activity)  {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Only delegation happens here, so any change to what this button does belongs in the
    // activity's handler.
    this.activity.onViewClicked(view);
  }
}
