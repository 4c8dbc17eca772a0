/*
 * On pull-to-refresh, closes the refresh indicator after a fixed delay and reloads the explore
 * data.
 */
package com.ixrivel.ui.fragment;

import android.support.annotation.NonNull;

class ExploreRefreshListener implements com.scwang.smartrefresh.layout.listener.OnRefreshListener {

    final ExploreMainFragment fragment;

    ExploreRefreshListener(ExploreMainFragment _fragment) {
        fragment = _fragment;
    }

    @Override
    public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // The indicator closes 500 ms later whatever the load does, because this call is made
        // before loadExploreData(false) starts.
        refreshLayout.finishRefresh(500);
        fragment.loadExploreData(false);
    }
}
