/*
 * Handles PlayActivity's load-more gesture. It increments the page, requests that page, and closes
 * the footer after 500 ms without waiting for the response.
 */
package com.ixrivel.ui.activity;

import android.support.annotation.NonNull;

class PlayListLoadMoreListener implements com.scwang.smartrefresh.layout.listener.OnLoadMoreListener {
    final PlayActivity activity;

    PlayListLoadMoreListener(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
        activity.page = activity.page + 1;
        activity.loadRecommend();
        refreshlayout.finishLoadMore(500);
    }
}
