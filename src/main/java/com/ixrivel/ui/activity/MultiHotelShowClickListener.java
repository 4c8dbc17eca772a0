/*
 * Debounced listener whose doClick only calls MultiHotelListActivity.onViewClick with the clicked
 * view; it holds the binding and activity it was built with.
 */
package com.ixrivel.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MultiHotelShowClickListener extends DebouncingOnClickListener {
  final MultiHotelListActivity_ViewBinding binding;

  final MultiHotelListActivity activity;

  MultiHotelShowClickListener(MultiHotelListActivity_ViewBinding binding,
      MultiHotelListActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onViewClick(view);
  }
}
