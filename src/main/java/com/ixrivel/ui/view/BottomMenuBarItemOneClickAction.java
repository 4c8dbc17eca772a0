/*
 * Sends a debounced click on a bottom menu bar item to the layout's shared onViewClicked handler,
 * passing along the clicked view.
 */
package com.ixrivel.ui.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BottomMenuBarItemOneClickAction extends DebouncingOnClickListener {
  final BottomMenuBarLayout_ViewBinding binding;

  final BottomMenuBarLayout layout;

  BottomMenuBarItemOneClickAction(BottomMenuBarLayout_ViewBinding binding, BottomMenuBarLayout layout) {
    this.binding = binding;
    this.layout = layout;
  }

  /**
   * DebouncingOnClickListener drops further clicks until it re-enables itself on the main thread,
   * so doClick runs once per burst of taps.
   */
  @Override
  public void doClick(View p0) {
    this.layout.onViewClicked(p0);
  }
}
