package com.ixrivel.ui.activity.search;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends a debounced click on the event tab to the screen's onViewClick.
 */
class AllEventClickListener extends DebouncingOnClickListener {
    final SearchListActivity_ViewBinding binding;
    final SearchListActivity activity;

    AllEventClickListener(SearchListActivity_ViewBinding binding, SearchListActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClick(view);
    }
}
