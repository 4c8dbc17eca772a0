/*
 * Relays a debounced click on the reset-password screen to ResetPasswordActivity.onViewClicked and
 * holds no logic of its own.
 */
package com.ixrivel.ui.activity.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ResetPasswordBackClickListener extends DebouncingOnClickListener {
  final ResetPasswordActivity_ViewBinding binding;

  final ResetPasswordActivity activity;

  ResetPasswordBackClickListener(ResetPasswordActivity_ViewBinding binding,
      ResetPasswordActivity activity)  {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The base class has already dropped rapid repeat taps by the time this runs.
    this.activity.onViewClicked(view);
  }
}
