/*
 * Handles pull-to-refresh by resetting CharacterisActivity to page 1 and loading again.
 */
package com.ixrivel.ui.activity;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

class CharacterisRefreshListener implements com.scwang.smartrefresh.layout.listener.OnRefreshListener {
    final CharacterisActivity activity;

    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        activity.page = 1;
        // Load more is switched back on because CharacterisDataCallback turns it off after a short
        // page.
        refreshLayout.setEnableLoadMore(true);
        activity.loadData();
        // The spinner closes after 500 ms, independent of the request.
        refreshLayout.finishRefresh(500);
    }

    CharacterisRefreshListener(CharacterisActivity characterisactivity) {
        super();
        activity = characterisactivity;
    }
}
