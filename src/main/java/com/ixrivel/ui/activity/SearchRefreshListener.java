/*
 * Restarts the search from its first page on pull-to-refresh, as long as the search box holds
 * non-blank text.
 */
package com.ixrivel.ui.activity;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

class SearchRefreshListener implements com.scwang.smartrefresh.layout.listener.OnRefreshListener {

    final SearchActivity activity;

    SearchRefreshListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A blank or whitespace-only query only ends the refresh.
        if (!TextUtils.isEmpty(this.activity.edt_seatch.getText().toString().trim())) {
            // Page 1 makes SearchResultCallback replace the old results, and load-more is switched
            // back on because a short earlier page may have turned it off.
            this.activity.page = 1;
            refreshLayout.setEnableLoadMore(true);
            this.activity.loadSearchResults();
            refreshLayout.finishRefresh(500);
        } else {
            refreshLayout.finishRefresh();
        }

    }
}
