package com.ixrivel.ui.activity;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

class CharacterisRefreshListener implements com.scwang.smartrefresh.layout.g.d_2 {
    final CharacterisActivity activity;

    /**
     * Resets page to 1 before loadData, so this order matters if loadData reads page.
     */
    public void a(@NonNull RefreshLayout i) {
        activity.page = 1;
        i.setEnableLoadMore(true);
        activity.loadData();
        i.finishRefresh(500);
    }

    CharacterisRefreshListener(CharacterisActivity characterisactivity) {
        super();
        activity = characterisactivity;
    }
}
