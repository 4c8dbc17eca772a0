/*
 * Forwards each click on the view it is attached to, after ButterKnife's debouncing, to the
 * sign-in activity's onViewClicked, with the view passed along unchanged.
 */
package com.ixrivel.ui.activity.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClauseClickListener extends DebouncingOnClickListener {
  final SignInActivity_ViewBinding binding;

  final SignInActivity activity;

  ClauseClickListener(SignInActivity_ViewBinding binding, SignInActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onViewClicked(p0);
  }
}
