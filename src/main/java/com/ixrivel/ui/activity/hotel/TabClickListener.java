/*
 * Click listener that the detail screen's view binding attaches to the tab row (ll_tab).
 */
package com.ixrivel.ui.activity.hotel;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TabClickListener extends DebouncingOnClickListener {
  final HotelDetailActivity_ViewBinding binding;

  final HotelDetailActivity activity;

  TabClickListener(HotelDetailActivity_ViewBinding binding, HotelDetailActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The debouncing base calls this only while clicks are enabled, so a quick second tap is
    // dropped.
    activity.onBindClick(view);
  }
}
