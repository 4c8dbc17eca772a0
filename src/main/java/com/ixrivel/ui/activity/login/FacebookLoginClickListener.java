/*
 * Forwards a debounced click from a view on the sign-in screen to SignInActivity.onViewClicked,
 * which receives the clicked view and decides what the click does.
 */
package com.ixrivel.ui.activity.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FacebookLoginClickListener extends DebouncingOnClickListener {
  final SignInActivity_ViewBinding binding;

  final SignInActivity activity;

  FacebookLoginClickListener(SignInActivity_ViewBinding binding, SignInActivity activity)  {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onViewClicked(view);
  }
}
