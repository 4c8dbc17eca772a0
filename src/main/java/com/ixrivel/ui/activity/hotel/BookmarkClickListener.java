/*
 * Click listener that the detail screen's view binding attaches to the bookmark image
 * (iv_bookmark).
 */
package com.ixrivel.ui.activity.hotel;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BookmarkClickListener extends DebouncingOnClickListener {
  final HotelDetailActivity_ViewBinding binding;

  final HotelDetailActivity activity;

  BookmarkClickListener(HotelDetailActivity_ViewBinding binding, HotelDetailActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The debouncing base runs this only while clicks are enabled, so rapid repeat taps are
    // ignored.
    activity.onBindClick(view);
  }
}
