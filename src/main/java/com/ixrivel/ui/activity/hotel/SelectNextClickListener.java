/*
 * Debounced click listener for the next button. It passes the clicked view to
 * SelectHotelActivity.onBindClick, where the tv_next case opens the order screen.
 */
package com.ixrivel.ui.activity.hotel;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectNextClickListener extends DebouncingOnClickListener {
  final SelectHotelActivity_ViewBinding binding;

  final SelectHotelActivity activity;

  SelectNextClickListener(SelectHotelActivity_ViewBinding binding, SelectHotelActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onBindClick(view);
  }
}
