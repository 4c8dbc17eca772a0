/*
 * A debounced click handler that calls CustomSearchView.onViewClicked with no arguments, so the
 * clicked view is not passed on.
 */
package com.ixrivel.ui.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchViewClickAction extends DebouncingOnClickListener {
  final CustomSearchView_ViewBinding binding;

  final CustomSearchView view;

  SearchViewClickAction(CustomSearchView_ViewBinding binding, CustomSearchView view) {
    this.binding = binding;
    this.view = view;
  }

  @Override
  public void doClick(View p0) {
    this.view.onViewClicked();
  }
}
