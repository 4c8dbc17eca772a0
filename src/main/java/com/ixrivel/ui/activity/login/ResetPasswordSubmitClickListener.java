/*
 * Sends debounced clicks on the reset-password submit view to the activity's onViewClicked;
 * ButterKnife's base class calls doClick, and the binding and activity are fixed at construction.
 */
package com.ixrivel.ui.activity.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ResetPasswordSubmitClickListener extends DebouncingOnClickListener {
  /**
   * Stored only; doClick reads just the activity.
   */
  final ResetPasswordActivity_ViewBinding binding;

  final ResetPasswordActivity activity;

  ResetPasswordSubmitClickListener(ResetPasswordActivity_ViewBinding binding,
      ResetPasswordActivity activity)  {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * Debounced forwarding to onViewClicked, so repeated taps register once until dispatch
   * completes.
   */
  @Override
  public void doClick(View view) {
    this.activity.onViewClicked(view);
  }
}
