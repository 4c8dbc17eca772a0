/*
 * Runs the activity's submitSearch for the search box's keyboard action.
 */
package com.ixrivel.ui.activity;

import android.view.KeyEvent;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {

    final SearchActivity activity;

    SearchEditorActionListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        this.activity.submitSearch();
        // Returning true marks every editor action as handled, whatever actionId is.
        return true;
    }
}
