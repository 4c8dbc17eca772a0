/*
 * Debounced click listener for the city detail ll_to_city view; doClick forwards it to
 * onViewClick, which posts SetMainPositionEvent(1) and finishes the activity.
 */
package com.ixrivel.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CityDetailToCityClickListener extends DebouncingOnClickListener {
  final CityDetailActivity_ViewBinding binding;

  final CityDetailActivity activity;

  CityDetailToCityClickListener(CityDetailActivity_ViewBinding binding,
      CityDetailActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onViewClick(view);
  }
}
