/*
 * Hands a debounced click on the forgot-password screen to ForgotPasswordActivity.onViewClicked,
 * without checking here which view was clicked.
 */
package com.ixrivel.ui.activity.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgotPasswordRegionCodeClickListener extends DebouncingOnClickListener {
  final ForgotPasswordActivity_ViewBinding binding;

  final ForgotPasswordActivity activity;

  ForgotPasswordRegionCodeClickListener(ForgotPasswordActivity_ViewBinding binding,
      ForgotPasswordActivity activity)  {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The debounce in the base class runs before this method, so a quick repeat tap reaches the
    // activity only once.
    this.activity.onViewClicked(view);
  }
}
