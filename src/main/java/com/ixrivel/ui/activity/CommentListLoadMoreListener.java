/*
 * Handles the load-more gesture for CommentListActivity by advancing its page and reloading
 * comments, then closes the footer.
 */
package com.ixrivel.ui.activity;

import android.support.annotation.NonNull;

class CommentListLoadMoreListener implements com.scwang.smartrefresh.layout.listener.OnLoadMoreListener {
    final CommentListActivity activity;

    CommentListLoadMoreListener(CommentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
        activity.page = activity.page + 1;
        activity.loadComments(false);
        // The footer closes after 500 ms whether or not the request has returned.
        refreshlayout.finishLoadMore(500);
    }
}
