/*
 * Sends a click on a view bound by TopBarView_ViewBinding to TopBarView.onViewClicked. The
 * ButterKnife debouncing base class drops repeated clicks that arrive too quickly.
 */
package com.ixrivel.ui.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TopBarViewClickListener extends DebouncingOnClickListener {
  final TopBarView_ViewBinding binding;
  final TopBarView view;

  TopBarViewClickListener(TopBarView_ViewBinding binding, TopBarView view) {
    this.binding = binding;
    this.view = view;
  }

  @Override
  public void doClick(View clickedView) {
    view.onViewClicked();
  }
}
