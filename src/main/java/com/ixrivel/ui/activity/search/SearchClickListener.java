package com.ixrivel.ui.activity.search;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends a debounced click on the search bar to the screen's onViewClick.
 */
class SearchClickListener extends DebouncingOnClickListener {
    final SearchListActivity_ViewBinding binding;
    final SearchListActivity activity;

    SearchClickListener(SearchListActivity_ViewBinding binding, SearchListActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClick(view);
    }
}
