/*
 * Forwards a click on a bound view to CommentActivity.onViewClicked, after the ButterKnife
 * debouncing base class has filtered out rapid repeated clicks.
 */
package com.ixrivel.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommentActivityBackClickListener extends DebouncingOnClickListener {
  final CommentActivity_ViewBinding binding;

  final CommentActivity activity;

  CommentActivityBackClickListener(CommentActivity_ViewBinding binding, CommentActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onViewClicked(view);
  }
}
