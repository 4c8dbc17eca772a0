/*
 * On tap, looks up the query at the captured index in the adapter's current history list and
 * passes that text to the adapter's listener.
 */
package com.ixrivel.ui.adapter;

import android.view.View;

class HistoryItemClickListener implements View.OnClickListener {


    final int position;
    final SearchHistoryAdapter adapter;

    HistoryItemClickListener(SearchHistoryAdapter adapter, int position) {
        this.adapter=adapter;
        this.position=position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onHistoryClick(adapter.history.get(position));
    }

}
