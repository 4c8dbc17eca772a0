package com.ixrivel.ui.activity.search;

import android.view.View;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * A history keyword moves to the front of the history and opens its results.
 */
class HistoryTagClickListener implements TagFlowLayout.OnTagClickListener {
    final SearchActivity activity;

    HistoryTagClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        String keyword = activity.historyList.get(position);
        activity.saveHistory(keyword);
        activity.openSearchList(keyword, null);
        return true;
    }
}
