/*
 * Loads the next page of orders when the refresh layout asks for more, by advancing the activity's
 * page counter before calling loadOrders.
 */
package com.ixrivel.ui.activity.my.order;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

class OrderLoadMoreListener implements OnLoadMoreListener {

    final OrderListActivity orderActivity;

    OrderLoadMoreListener(OrderListActivity activity) {
        orderActivity = activity;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        orderActivity.page++;
        orderActivity.loadOrders(false);
        // The footer's loading state is closed on a fixed 500 ms delay here, not from the network
        // callback.
        refreshlayout.finishLoadMore(500);
    }
}
