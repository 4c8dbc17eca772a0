package com.ixrivel.ui.activity;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

class MultiHotelRefreshListener implements com.scwang.smartrefresh.layout.g.d_2 {
    final MultiHotelListActivity activity;

    /**
     * Resets page to 1 before loadHotels, so the reload starts from the first page.
     */
    public void a(@NonNull RefreshLayout i) {
        activity.page = 1;
        i.setEnableLoadMore(true);
        activity.loadHotels(false);
        i.finishRefresh(500);
    }

    MultiHotelRefreshListener(MultiHotelListActivity multihotellistactivity) {
        super();
        activity = multihotellistactivity;
    }
}
