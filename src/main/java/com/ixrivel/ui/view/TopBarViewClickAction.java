/*
 * A debounced click handler that calls BusinessTopBarView.onViewClicked with no arguments and does
 * not pass on the clicked view.
 */
package com.ixrivel.ui.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TopBarViewClickAction extends DebouncingOnClickListener {
  final BusinessTopBarView_ViewBinding binding;

  final BusinessTopBarView view;

  TopBarViewClickAction(BusinessTopBarView_ViewBinding binding, BusinessTopBarView view) {
    this.binding = binding;
    this.view = view;
  }

  @Override
  public void doClick(View p0) {
    this.view.onViewClicked();
  }
}
