/*
 * Forwards a debounced click on the SMS verification screen to SignUpSMSActivity.onClick, the same
 * method the back listener uses.
 */
package com.ixrivel.ui.activity.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SignUpSmsSubmitClickListener extends DebouncingOnClickListener {
  final SignUpSMSActivity_ViewBinding binding;

  final SignUpSMSActivity activity;

  SignUpSmsSubmitClickListener(SignUpSMSActivity_ViewBinding binding,
      SignUpSMSActivity activity)  {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
