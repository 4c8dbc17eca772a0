package com.ixrivel.ui.activity;

import android.support.annotation.NonNull;

class CityDetailRefreshListener implements com.scwang.smartrefresh.layout.g.d_2 {
  final CityDetailEventHotelListActivity activity;

  CityDetailRefreshListener(CityDetailEventHotelListActivity activity) {
    this.activity = activity;
  }

  /**
   * Does nothing, so pulling to refresh reloads no data.
   */
  @Override
  public void a(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {

  }
}
