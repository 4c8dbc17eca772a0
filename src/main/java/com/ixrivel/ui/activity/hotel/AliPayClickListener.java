/*
 * Debounced click listener for the Alipay option. It passes the clicked view to
 * CreateHotelOrderActivity.onBindClick, and the base class drops clicks that arrive before the
 * current one is handled.
 */
package com.ixrivel.ui.activity.hotel;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AliPayClickListener extends DebouncingOnClickListener {
  final CreateHotelOrderActivity_ViewBinding binding;

  final CreateHotelOrderActivity activity;

  AliPayClickListener(CreateHotelOrderActivity_ViewBinding binding, CreateHotelOrderActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onBindClick(view);
  }
}
