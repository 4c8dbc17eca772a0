/*
 * Debounced click listener for a MultiHotelListActivity binding; doClick passes the tapped view to
 * the activity's onViewClick, and the stored binding is not read here.
 */
package com.ixrivel.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MultiHotelCityClickListener extends DebouncingOnClickListener {
  final MultiHotelListActivity_ViewBinding binding;

  final MultiHotelListActivity activity;

  MultiHotelCityClickListener(MultiHotelListActivity_ViewBinding binding,
      MultiHotelListActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onViewClick(view);
  }
}
