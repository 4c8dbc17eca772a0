/*
 * Receives pull-to-refresh events for the food list; onRefresh has an empty body, so nothing is
 * reloaded here.
 */
package com.ixrivel.ui.activity;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

class FoodRefreshListener implements com.scwang.smartrefresh.layout.listener.OnRefreshListener {

    final FoodListActivity activity;

    FoodRefreshListener(FoodListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    }
}
