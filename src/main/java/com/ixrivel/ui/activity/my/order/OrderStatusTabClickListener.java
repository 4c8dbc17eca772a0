/*
 * Switches the order status filter to the tapped tab's index and reloads from page 1 with
 * load-more re-enabled.
 */
package com.ixrivel.ui.activity.my.order;

import com.ixrivel.ui.adapter.TabAdapter;

class OrderStatusTabClickListener implements TabAdapter.TabSelectListener {

    final OrderListActivity orderActivity;

    OrderStatusTabClickListener(OrderListActivity activity) {
        orderActivity = activity;
    }

    @Override
    public void onClick(int position) {
        orderActivity.refreshLayout.setEnableLoadMore(true);
        orderActivity.page = 1;
        orderActivity.statusFilter = position + "";
        orderActivity.loadOrders(true);
    }
}
