package com.ixrivel.ui.activity;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

class EventLoadMoreListener implements com.scwang.smartrefresh.layout.g.b_2 {

    final EventListActivity activity;

    EventLoadMoreListener(EventListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(@NonNull RefreshLayout refreshLayout) {
        // Each call advances page by one, from 1 to 2 for example, before loading. There is no
        // upper bound here.
        this.activity.page++;
        this.activity.loadEvents();
        refreshLayout.finishLoadMore(500);
    }
}
