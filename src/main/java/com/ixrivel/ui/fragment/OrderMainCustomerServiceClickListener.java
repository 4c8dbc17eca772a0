/*
 * Passes a debounced tap on the order tab's customer-service control to the fragment's
 * onViewClick.
 */
package com.ixrivel.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife's debouncing base ignores taps made before its reset runs, so quick repeats reach
 * doClick once.
 */
class OrderMainCustomerServiceClickListener extends DebouncingOnClickListener {
  final OrderMainFragment_ViewBinding finder;
  final OrderMainFragment fragment;

  OrderMainCustomerServiceClickListener(OrderMainFragment_ViewBinding finder, OrderMainFragment fragment) {
    this.finder = finder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View v) {
    fragment.onViewClick(v);
  }
}
