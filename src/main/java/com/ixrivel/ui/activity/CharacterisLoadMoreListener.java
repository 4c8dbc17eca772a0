/*
 * Handles the pull-up gesture by moving CharacterisActivity to the next page and fetching it.
 * CharacterisDataCallback then appends the fetched items.
 */
package com.ixrivel.ui.activity;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

class CharacterisLoadMoreListener implements com.scwang.smartrefresh.layout.listener.OnLoadMoreListener {
    final CharacterisActivity activity;

    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        CharacterisActivity characterisactivity = activity;
        // The page is raised before loadData runs, so the request reads the new number; for
        // example, page 1 becomes 2.
        characterisactivity.page = activity.page + 1;
        activity.loadData();
        // The indicator closes after 500 ms, whether or not the request has returned.
        refreshLayout.finishLoadMore(500);
    }

    CharacterisLoadMoreListener(CharacterisActivity characterisactivity) {
        super();
        activity = characterisactivity;
    }
}
