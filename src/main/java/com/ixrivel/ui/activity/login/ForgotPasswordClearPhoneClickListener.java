/*
 * Passes a debounced click to ForgotPasswordActivity.onViewClicked, the same handler the other
 * forgot-password listeners call.
 */
package com.ixrivel.ui.activity.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgotPasswordClearPhoneClickListener extends DebouncingOnClickListener {
  final ForgotPasswordActivity_ViewBinding binding;

  final ForgotPasswordActivity activity;

  ForgotPasswordClearPhoneClickListener(ForgotPasswordActivity_ViewBinding binding,
      ForgotPasswordActivity activity)  {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The clicked view is passed unchanged, and it is the only argument telling the handler which
    // control fired.
    this.activity.onViewClicked(view);
  }
}
