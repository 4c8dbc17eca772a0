/*
 * Forwards a debounced tap to MultiHotelListActivity.onViewClick with the tapped view, so the
 * activity decides the action; quick repeat taps are dropped by the base class.
 */
package com.ixrivel.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MultiHotelEventClickListener extends DebouncingOnClickListener {
  final MultiHotelListActivity_ViewBinding binding;

  final MultiHotelListActivity activity;

  MultiHotelEventClickListener(MultiHotelListActivity_ViewBinding binding,
      MultiHotelListActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onViewClick(view);
  }
}
