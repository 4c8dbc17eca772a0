/*
 * Pull-to-refresh listener for the city list whose onRefresh does nothing; setupRefresh also turns
 * pull-to-refresh off.
 */
package com.ixrivel.ui.activity;

import android.support.annotation.NonNull;

class CityDetailRefreshListener implements com.scwang.smartrefresh.layout.listener.OnRefreshListener {
  final CityDetailEventHotelListActivity activity;

  CityDetailRefreshListener(CityDetailEventHotelListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {

  }
}
