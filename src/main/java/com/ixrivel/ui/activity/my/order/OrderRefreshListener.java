/*
 * Pull-to-refresh handler that restarts the order list from page 1 with an empty list.
 */
package com.ixrivel.ui.activity.my.order;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

class OrderRefreshListener implements OnRefreshListener {

    final OrderListActivity orderActivity;

    OrderRefreshListener(OrderListActivity activity) {
        orderActivity = activity;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Load-more is turned back on because OrderListCallback turns it off after a short page.
        refreshlayout.setEnableLoadMore(true);
        orderActivity.orders.clear();
        orderActivity.page = 1;
        orderActivity.loadOrders(false);
        refreshlayout.finishRefresh(500);
    }
}
