/*
 * Refresh listener for PlayActivity whose onRefresh does nothing. The activity also turns the
 * refresh gesture off.
 */
package com.ixrivel.ui.activity;

import android.support.annotation.NonNull;

class PlayListRefreshListener implements com.scwang.smartrefresh.layout.listener.OnRefreshListener {
    final PlayActivity activity;

    PlayListRefreshListener(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {

    }
}
