/*
 * Registered as the refresh listener for the comment list, but onRefresh has an empty body, so a
 * pull-to-refresh reloads nothing.
 */
package com.ixrivel.ui.activity;

import android.support.annotation.NonNull;

class CommentListRefreshListener implements com.scwang.smartrefresh.layout.listener.OnRefreshListener {
    final CommentListActivity activity;

    CommentListRefreshListener(CommentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {

    }
}
