/*
 * Sends a back press to the activity returned by SearchActivity.getActivity when the attached view
 * is clicked.
 */
package com.ixrivel.ui.activity;

import android.view.View;

class SearchBackListener implements View.OnClickListener {

    final SearchActivity activity;

    SearchBackListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.getActivity().onBackPressed();
    }
}
