/*
 * Hands a debounced click on the sign-up screen to SignUpActivity.onViewClicked, the handler
 * shared by that screen's listeners.
 */
package com.ixrivel.ui.activity.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SignUpSignInClickListener extends DebouncingOnClickListener {
  final SignUpActivity_ViewBinding binding;

  final SignUpActivity activity;

  SignUpSignInClickListener(SignUpActivity_ViewBinding binding, SignUpActivity activity)  {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onViewClicked(view);
  }
}
