/*
 * Sends a debounced click on a bottom menu bar item to the layout's onViewClicked, which also
 * receives the other items' clicks.
 */
package com.ixrivel.ui.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BottomMenuBarItemTwoClickAction extends DebouncingOnClickListener {
  final BottomMenuBarLayout_ViewBinding binding;

  final BottomMenuBarLayout layout;

  BottomMenuBarItemTwoClickAction(BottomMenuBarLayout_ViewBinding binding, BottomMenuBarLayout layout) {
    this.binding = binding;
    this.layout = layout;
  }

  @Override
  public void doClick(View p0) {
    // Forwarding the view itself lets the shared handler work out which item was tapped, for
    // example by its id.
    this.layout.onViewClicked(p0);
  }
}
