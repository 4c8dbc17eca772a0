/*
 * Loads the next page of food entries on a load-more gesture: raises the activity's page, starts
 * loadFoods, and ends the load-more indicator after 500 ms.
 */
package com.ixrivel.ui.activity;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

class FoodLoadMoreListener implements com.scwang.smartrefresh.layout.listener.OnLoadMoreListener {

    final FoodListActivity activity;

    FoodLoadMoreListener(FoodListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        this.activity.page++;
        this.activity.loadFoods();
        refreshLayout.finishLoadMore(500);
    }
}
