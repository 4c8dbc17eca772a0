/*
 * Turns a tap on a recommended tag into a search. The position indexes the activity's
 * recommendKeywords list, so the tags must be built from that list in the same order.
 */
package com.ixrivel.ui.activity.search;

import android.view.View;

import com.ixrivel.model.api.KeywordRecommend;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * A recommended keyword goes into the history and opens its results, of its event type.
 */
class RecommendTagClickListener implements TagFlowLayout.OnTagClickListener {
    final SearchActivity activity;

    RecommendTagClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        KeywordRecommend keyword = activity.recommendKeywords.get(position);
        activity.saveHistory(keyword.getKeyword());
        // A history tap passes null here, but a recommendation passes its own event type along
        // with the keyword.
        activity.openSearchList(keyword.getKeyword(), keyword.getEvent_type());
        return true;
    }
}
