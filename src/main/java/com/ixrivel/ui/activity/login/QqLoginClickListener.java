/*
 * Forwards a debounced click on the sign-in screen to SignInActivity.onViewClicked, the handler
 * shared with the other sign-in listeners.
 */
package com.ixrivel.ui.activity.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QqLoginClickListener extends DebouncingOnClickListener {
  final SignInActivity_ViewBinding binding;

  final SignInActivity activity;

  QqLoginClickListener(SignInActivity_ViewBinding binding, SignInActivity activity)  {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onViewClicked(view);
  }
}
