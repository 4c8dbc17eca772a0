/*
 * Pull-to-refresh handler that resets MultiHotelListActivity to page 1 and reloads the hotels
 * through loadHotels(false).
 */
package com.ixrivel.ui.activity;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

class MultiHotelRefreshListener implements com.scwang.smartrefresh.layout.listener.OnRefreshListener {
    final MultiHotelListActivity activity;

    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        activity.page = 1;
        // Load more is switched back on at every refresh.
        refreshLayout.setEnableLoadMore(true);
        activity.loadHotels(false);
        // The spinner closes after 500 ms, whether or not loading has finished.
        refreshLayout.finishRefresh(500);
    }

    MultiHotelRefreshListener(MultiHotelListActivity multihotellistactivity) {
        super();
        activity = multihotellistactivity;
    }
}
