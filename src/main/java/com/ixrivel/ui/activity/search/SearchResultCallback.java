/*
 * Stores the live suggestion list on the activity, so suggestion taps can index it by position,
 * and hands it to the adapter with the current trimmed keyword.
 */
package com.ixrivel.ui.activity.search;

import android.content.Context;
import android.view.View;

import com.ixrivel.model.api.SearchListbean;
import com.ixrivel.network.BaseCallback;

import java.util.ArrayList;

/**
 * Shows the live suggestions for the typed keyword in place of the history and recommendations.
 */
class SearchResultCallback extends BaseCallback<ArrayList<SearchListbean>> {
    final SearchActivity activity;

    SearchResultCallback(SearchActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onAPISuccess(ArrayList<SearchListbean> result) {
        activity.searchEvents = result;
        // The keyword is read again when the reply arrives, so it is what the box holds then,
        // which may differ from the text the request was sent with.
        activity.searchAdapter.setData(result, activity.edt_seatch.getText().toString().trim());
        activity.ll_remark.setVisibility(View.GONE);
        activity.ll_adv.setVisibility(View.VISIBLE);
    }
}
