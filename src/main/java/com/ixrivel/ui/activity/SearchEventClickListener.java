/*
 * Opens EventDetailActivity for a tapped search result, passing the event id under "id". It holds
 * the SearchResultCallback that built the adapter and reaches the SearchActivity through it, so
 * position indexes that activity's events list.
 */
package com.ixrivel.ui.activity;

import android.content.Intent;

import com.ixrivel.ui.activity.event.EventDetailActivity;
import com.ixrivel.ui.adapter.SearchAdapter;

class SearchEventClickListener implements SearchAdapter.SearchItemClickListener {

    final SearchResultCallback activity;

    SearchEventClickListener(SearchResultCallback callback) {
        this.activity = callback;
    }

    @Override
    public void onClick(int position) {
        Intent intent = new Intent(this.activity.activity, EventDetailActivity.class);
        intent.putExtra("id", this.activity.activity.events.get(position).getId());
        this.activity.activity.startActivity(intent);
    }
}
