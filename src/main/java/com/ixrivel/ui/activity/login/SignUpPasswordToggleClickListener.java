/*
 * Sends a debounced click on the sign-up screen to SignUpActivity.onViewClicked; what the click
 * does is decided there.
 */
package com.ixrivel.ui.activity.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SignUpPasswordToggleClickListener extends DebouncingOnClickListener {
  final SignUpActivity_ViewBinding binding;

  final SignUpActivity activity;

  SignUpPasswordToggleClickListener(SignUpActivity_ViewBinding binding, SignUpActivity activity)  {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onViewClicked(view);
  }
}
