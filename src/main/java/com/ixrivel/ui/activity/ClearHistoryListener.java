/*
 * Wipes the saved search history when tapped: stores an empty history string, hides the delete
 * control, then empties and redraws the history list.
 */
package com.ixrivel.ui.activity;

import android.view.View;

import com.ixrivel.session.AppPreferences;

class ClearHistoryListener implements View.OnClickListener {

    final SearchActivity activity;

    ClearHistoryListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AppPreferences.setSearchHistory("");
        this.activity.tv_delete_history.setVisibility(View.GONE);
        this.activity.historyAdapter.clear();
        this.activity.historyAdapter.notifyDataSetChanged();
    }
}
