/*
 * Passes debounced clicks on the SMS send-again view to the activity's onClick, with the binding
 * and activity fixed at construction.
 */
package com.ixrivel.ui.activity.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced forwarding. Note this calls onClick, not onViewClicked.
 */
class SignUpSmsSendAgainClickListener extends DebouncingOnClickListener {
  final SignUpSMSActivity_ViewBinding binding;

  final SignUpSMSActivity activity;

  SignUpSmsSendAgainClickListener(SignUpSMSActivity_ViewBinding binding,
      SignUpSMSActivity activity)  {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The view is passed unchanged, so onClick sees which button fired.
    this.activity.onClick(view);
  }
}
