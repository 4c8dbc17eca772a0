/*
 * Pull-to-refresh handler for OrderMainFragment. It schedules the refresh indicator to close after
 * 500 ms, without waiting for the reply, and then reloads the orders.
 */
package com.ixrivel.ui.fragment;

import android.support.annotation.NonNull;

class OrderMainRefreshListener implements com.scwang.smartrefresh.layout.listener.OnRefreshListener {
  final OrderMainFragment fragment;

  OrderMainRefreshListener(OrderMainFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
    refreshLayout.finishRefresh(500);
    fragment.loadOrders();
  }
}
