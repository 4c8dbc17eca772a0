package com.ixrivel.ui.activity.search;

import com.ixrivel.model.api.SearchListbean;
import com.ixrivel.ui.adapter.SearchAdapter;

/**
 * A tapped suggestion goes into the history and opens its results, of its event type.
 */
class SearchResultItemListener implements SearchAdapter.SearchItemClickListener {
    final SearchActivity activity;

    SearchResultItemListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(int position) {
        SearchListbean row = activity.searchEvents.get(position);
        activity.saveHistory(row.getTitle());
        activity.openSearchList(row.getTitle(), row.getEvent_type());
    }
}
