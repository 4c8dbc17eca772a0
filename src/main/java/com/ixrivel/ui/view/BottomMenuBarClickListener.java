/*
 * ButterKnife debounced click listener that hands each click it lets through to the bottom menu
 * bar layout's onViewClicked, passing along the clicked view.
 */
package com.ixrivel.ui.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BottomMenuBarClickListener extends DebouncingOnClickListener {
  final BottomMenuBarLayout_ViewBinding binding;

  final BottomMenuBarLayout layout;

  BottomMenuBarClickListener(BottomMenuBarLayout_ViewBinding binding, BottomMenuBarLayout layout) {
    this.binding = binding;
    this.layout = layout;
  }

  @Override
  public void doClick(View view) {
    this.layout.onViewClicked(view);
  }
}
