/*
 * Builds one tag view per recommended keyword inside the recommendation flow layout, using the
 * same text-tag layout as the history tags.
 */
package com.ixrivel.ui.activity.search;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixrivel.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

/**
 * One tag per recommended keyword.
 */
class RecommendTagAdapter extends TagAdapter<String> {
    final SearchActivity activity;

    RecommendTagAdapter(SearchActivity activity, List<String> keywords) {
        super(keywords);
        this.activity = activity;
    }

    @Override
    public View getView(FlowLayout parent, int position, String keyword) {
        // Passing tfl_recommend as parent with attachToRoot false applies its layout params
        // without adding the view; the flow layout adds the view itself.
        TextView tag = (TextView) LayoutInflater.from(activity).inflate(R.layout.view_text, activity.tfl_recommend, false);
        tag.setText(keyword);
        return tag;
    }
}
