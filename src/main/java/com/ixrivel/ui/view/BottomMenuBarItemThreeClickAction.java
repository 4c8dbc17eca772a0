/*
 * Sends a debounced click on a bottom menu bar item to BottomMenuBarLayout.onViewClicked, the same
 * handler the other item actions use.
 */
package com.ixrivel.ui.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BottomMenuBarItemThreeClickAction extends DebouncingOnClickListener {
  final BottomMenuBarLayout_ViewBinding binding;

  final BottomMenuBarLayout layout;

  BottomMenuBarItemThreeClickAction(BottomMenuBarLayout_ViewBinding binding, BottomMenuBarLayout layout) {
    this.binding = binding;
    this.layout = layout;
  }

  @Override
  public void doClick(View p0) {
    // The clicked view is passed through, so one handler can serve several items and tell them
    // apart.
    this.layout.onViewClicked(p0);
  }
}
