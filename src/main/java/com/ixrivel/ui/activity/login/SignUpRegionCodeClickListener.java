/*
 * Relays a debounced click on the sign-up screen to SignUpActivity.onViewClicked, where the
 * clicked view decides the action.
 */
package com.ixrivel.ui.activity.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SignUpRegionCodeClickListener extends DebouncingOnClickListener {
  final SignUpActivity_ViewBinding binding;

  final SignUpActivity activity;

  SignUpRegionCodeClickListener(SignUpActivity_ViewBinding binding, SignUpActivity activity)  {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onViewClicked(view);
  }
}
