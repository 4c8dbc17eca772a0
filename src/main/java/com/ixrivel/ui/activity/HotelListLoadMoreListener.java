/*
 * Loads the next hotel page when the user pulls up past the end of the list.
 */
package com.ixrivel.ui.activity;

import android.support.annotation.NonNull;

class HotelListLoadMoreListener implements com.scwang.smartrefresh.layout.listener.OnLoadMoreListener {
    final MultiHotelListActivity activity;

    HotelListLoadMoreListener(MultiHotelListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // page is raised before loadHotels(false) so the request asks for the next page, e.g. 1 to
        // 2. finishLoadMore(500) stops the indicator after 500 ms, whatever the response.
        ++activity.page;
        activity.loadHotels(false);
        refreshLayout.finishLoadMore(500);
    }
}
