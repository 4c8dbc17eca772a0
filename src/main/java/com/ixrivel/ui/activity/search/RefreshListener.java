/*
 * Delegates pull-to-refresh to the activity's refreshData and closes the indicator after a fixed
 * 500 ms, not when the reply arrives.
 */
package com.ixrivel.ui.activity.search;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Pulling down loads the results again from the first page.
 */
class RefreshListener implements com.scwang.smartrefresh.layout.listener.OnRefreshListener {
    final SearchListActivity activity;

    RefreshListener(SearchListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        activity.refreshData();
        refreshLayout.finishRefresh(500);
    }
}
