/*
 * Forwards a debounced click on the sign-up screen to SignUpActivity.onViewClicked, which branches
 * on the clicked view.
 */
package com.ixrivel.ui.activity.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SignUpBackClickListener extends DebouncingOnClickListener {
  final SignUpActivity_ViewBinding binding;

  final SignUpActivity activity;

  SignUpBackClickListener(SignUpActivity_ViewBinding binding, SignUpActivity activity)  {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onViewClicked(view);
  }
}
