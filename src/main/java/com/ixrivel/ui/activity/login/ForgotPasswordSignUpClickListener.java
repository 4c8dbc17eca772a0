/*
 * Sends a debounced click on the forgot-password screen to ForgotPasswordActivity.onViewClicked,
 * which branches on the view it receives.
 */
package com.ixrivel.ui.activity.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgotPasswordSignUpClickListener extends DebouncingOnClickListener {
  final ForgotPasswordActivity_ViewBinding binding;

  final ForgotPasswordActivity activity;

  ForgotPasswordSignUpClickListener(ForgotPasswordActivity_ViewBinding binding,
      ForgotPasswordActivity activity)  {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The debounce in the base class filters out rapid repeat taps before this call.
    this.activity.onViewClicked(view);
  }
}
