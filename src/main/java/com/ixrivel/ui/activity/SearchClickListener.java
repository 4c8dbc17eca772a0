/*
 * Runs the activity's submitSearch when the attached view is clicked, the same path the keyboard
 * action takes.
 */
package com.ixrivel.ui.activity;

import android.view.View;

class SearchClickListener implements View.OnClickListener {

    final SearchActivity activity;

    SearchClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.submitSearch();
    }
}
