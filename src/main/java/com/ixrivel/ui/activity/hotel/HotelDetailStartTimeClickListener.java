/*
 * Debounced click listener for the start-time view. It hands the clicked view to
 * HotelDetailActivity.onBindClick, and the base class ignores clicks arriving while one is still
 * being handled.
 */
package com.ixrivel.ui.activity.hotel;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HotelDetailStartTimeClickListener extends DebouncingOnClickListener {
  final HotelDetailActivity_ViewBinding binding;

  final HotelDetailActivity activity;

  HotelDetailStartTimeClickListener(HotelDetailActivity_ViewBinding binding, HotelDetailActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onBindClick(view);
  }
}
