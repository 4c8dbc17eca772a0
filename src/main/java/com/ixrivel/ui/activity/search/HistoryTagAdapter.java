/*
 * Builds a tag view for each history keyword inside the activity's history flow layout, using the
 * shared text-tag layout.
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
 * One tag per keyword of the search history.
 */
class HistoryTagAdapter extends TagAdapter<String> {
    final SearchActivity activity;

    HistoryTagAdapter(SearchActivity activity, List<String> keywords) {
        super(keywords);
        this.activity = activity;
    }

    @Override
    public View getView(FlowLayout parent, int position, String keyword) {
        // Inflating against tfl_history with attachToRoot false gives the view that parent's
        // layout params, and leaves adding the view to the flow layout itself.
        TextView tag = (TextView) LayoutInflater.from(activity).inflate(R.layout.view_text, activity.tfl_history, false);
        tag.setText(keyword);
        return tag;
    }
}
