/*
 * Fetches the next page of the city list when the user pulls up to load more.
 */
package com.ixrivel.ui.activity;

import android.support.annotation.NonNull;

class CityDetailLoadMoreListener implements com.scwang.smartrefresh.layout.listener.OnLoadMoreListener {
  final CityDetailEventHotelListActivity activity;

  CityDetailLoadMoreListener(CityDetailEventHotelListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
    // page is raised before the request, so the call asks for the next page. The type routing
    // matches onCreate.
    activity.page++;
    if ("1".equals(activity.type) || "2".equals(activity.type)) {
      activity.loadActivities();
    }else{
      activity.loadHotels();
    }
    // Ends the load-more indicator after 500 ms without waiting for the response.
    refreshLayout.finishLoadMore(500);
  }
}
