package com.ixrivel.ui.activity.my.order;

import com.ixrivel.ui.adapter.TabAdapter;

/**
 * A status tab restarts from page 1 with the tab position as the status filter. The type filter is
 * kept.
 */
class FilterClickListener implements TabAdapter.TabSelectListener {

    final OrderListActivity orderActivity;

    FilterClickListener(OrderListActivity activity) {
        orderActivity = activity;
    }

    @Override
    public void onClick(int position) {
        orderActivity.refreshLayout.a(true);
        orderActivity.page = 1;
        orderActivity.statusFilter = position + "";
        orderActivity.loadOrders(true);
    }
}
