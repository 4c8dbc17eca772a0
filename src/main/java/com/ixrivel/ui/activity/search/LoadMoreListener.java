/*
 * Advances the activity's page counter, then requests that page.
 */
package com.ixrivel.ui.activity.search;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Pulling up loads the next page of results.
 */
class LoadMoreListener implements com.scwang.smartrefresh.layout.listener.OnLoadMoreListener {
    final SearchListActivity activity;

    LoadMoreListener(SearchListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page must grow before loadEvents, because the reply callback clears the list only on
        // page 1, so later pages are added below the shown rows.
        activity.page++;
        activity.loadEvents(false);
        // Closes the spinner after a fixed 500 ms, whether or not the reply has arrived.
        refreshLayout.finishLoadMore(500);
    }
}
