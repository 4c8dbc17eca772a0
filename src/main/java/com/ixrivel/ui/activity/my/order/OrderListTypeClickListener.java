/*
 * Debounced click listener that forwards the clicked view to OrderListActivity.onViewClick, which
 * chooses the behaviour from that view.
 */
package com.ixrivel.ui.activity.my.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderListTypeClickListener extends DebouncingOnClickListener {

    final OrderListActivity_ViewBinding binding;
    final OrderListActivity orderActivity;

    OrderListTypeClickListener(OrderListActivity_ViewBinding cb, OrderListActivity activity) {
        binding = cb;
        orderActivity = activity;
    }

    @Override
    public void doClick(View p0) {
        orderActivity.onViewClick(p0);
    }
}
