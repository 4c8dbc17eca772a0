/*
 * Asks for the next page of search results on a load-more gesture, as long as the search box holds
 * non-blank text.
 */
package com.ixrivel.ui.activity;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

class SearchLoadMoreListener implements com.scwang.smartrefresh.layout.listener.OnLoadMoreListener {

    final SearchActivity activity;

    SearchLoadMoreListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // A blank or whitespace-only query only ends the load-more.
        if (!TextUtils.isEmpty(this.activity.edt_seatch.getText().toString().trim())) {
            // page rises before loadSearchResults so the request targets the following page;
            // SearchResultCallback appends rather than replaces when page is not 1.
            ++this.activity.page;
            this.activity.loadSearchResults();
            refreshLayout.finishLoadMore(500);
        } else {
            refreshLayout.finishLoadMore();
        }

    }
}
