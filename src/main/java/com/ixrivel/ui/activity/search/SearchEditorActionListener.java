/*
 * Handles keyboard actions from the search box. Only the search action with a non-blank keyword is
 * consumed.
 */
package com.ixrivel.ui.activity.search;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * The keyboard's search key keeps the typed keyword in the history and opens its results.
 */
class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final SearchActivity activity;

    SearchEditorActionListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // The keyword is read from the activity's search box and trimmed, not taken from the view
        // argument.
        String keyword = activity.edt_seatch.getText().toString().trim();
        // Returning false leaves other actions to the default handling; a keyword of only spaces,
        // such as "   ", saves nothing and opens nothing.
        if (actionId != EditorInfo.IME_ACTION_SEARCH || TextUtils.isEmpty(keyword)) {
            return false;
        }
        activity.saveHistory(keyword);
        activity.openSearchList(keyword, null);
        return true;
    }
}
