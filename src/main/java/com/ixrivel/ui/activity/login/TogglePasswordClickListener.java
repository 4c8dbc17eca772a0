/*
 * Forwards each debounced click on the view it is attached to, the password toggle by its name, to
 * the sign-in activity's onViewClicked.
 */
package com.ixrivel.ui.activity.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TogglePasswordClickListener extends DebouncingOnClickListener {
  final SignInActivity_ViewBinding binding;

  final SignInActivity activity;

  TogglePasswordClickListener(SignInActivity_ViewBinding binding, SignInActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onViewClicked(p0);
  }
}
