package com.ixrivel.ui.activity.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards to onViewClicked, which decides what to do by looking at which view was clicked.
 */
class SignUpClickListenerH extends DebouncingOnClickListener {
  final SignUpActivity_ViewBinding binding;

  final SignUpActivity activity;

  SignUpClickListenerH(SignUpActivity_ViewBinding binding, SignUpActivity activity)  {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onViewClicked(view);
  }
}
