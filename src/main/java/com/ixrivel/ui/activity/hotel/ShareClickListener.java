/*
 * Click listener that the detail screen's view binding attaches to the share image (iv_share).
 */
package com.ixrivel.ui.activity.hotel;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShareClickListener extends DebouncingOnClickListener {
  final HotelDetailActivity_ViewBinding binding;

  final HotelDetailActivity activity;

  ShareClickListener(HotelDetailActivity_ViewBinding binding, HotelDetailActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The debouncing base calls this only while clicks are enabled, so a fast repeat tap is
    // ignored.
    activity.onBindClick(view);
  }
}
