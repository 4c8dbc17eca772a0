/*
 * Relays a debounced click on the forgot-password screen to ForgotPasswordActivity.onViewClicked.
 * Several listeners on that screen call the same method, so any per-button choice there must come
 * from the view argument.
 */
package com.ixrivel.ui.activity.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgotPasswordBackClickListener extends DebouncingOnClickListener {
  final ForgotPasswordActivity_ViewBinding binding;

  final ForgotPasswordActivity activity;

  ForgotPasswordBackClickListener(ForgotPasswordActivity_ViewBinding binding,
      ForgotPasswordActivity activity)  {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onViewClicked(view);
  }
}
