/*
 * Forwards a debounced click on a bound view to PayActivity.onBindClick, which selects a payment
 * method or starts payment.
 */
package com.ixrivel.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayBindClickListener extends DebouncingOnClickListener {
  final PayActivity_ViewBinding binding;

  final PayActivity activity;

  PayBindClickListener(PayActivity_ViewBinding binding, PayActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onBindClick(view);
  }
}
