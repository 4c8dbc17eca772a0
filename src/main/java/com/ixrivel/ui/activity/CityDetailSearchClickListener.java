/*
 * Debounced click listener placed on the city detail search view; doClick forwards the view to
 * CityDetailActivity.onViewClick, which starts SearchActivity for the fl_search id.
 */
package com.ixrivel.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CityDetailSearchClickListener extends DebouncingOnClickListener {
  final CityDetailActivity_ViewBinding binding;

  final CityDetailActivity activity;

  CityDetailSearchClickListener(CityDetailActivity_ViewBinding binding,
      CityDetailActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onViewClick(view);
  }
}
