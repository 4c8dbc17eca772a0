/*
 * Reruns a past search when a history entry is tapped: hides the keyboard and the history panel,
 * puts the keyword into the search box, then loads results for it.
 */
package com.ixrivel.ui.activity;

import android.view.View;

import com.ixrivel.ui.adapter.SearchHistoryAdapter;

class SearchHistoryListener implements SearchHistoryAdapter.OnHistoryClickListener {

    final SearchActivity activity;

    SearchHistoryListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHistoryClick(String keyword) {
        this.activity.hideKeyboard();
        this.activity.ll_search_history.setVisibility(View.GONE);
        this.activity.edt_seatch.setText(keyword);
        this.activity.loadSearchResults();
    }
}
