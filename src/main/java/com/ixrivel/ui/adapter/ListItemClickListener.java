/*
 * Click handler for a TravelRecommendAdapter row: it passes the row position, fixed when the
 * listener was created, to that adapter's callback.
 */
package com.ixrivel.ui.adapter;

import android.view.View;

class ListItemClickListener implements View.OnClickListener {
    final TravelRecommendAdapter adapter;
    final int position;

    ListItemClickListener(TravelRecommendAdapter travelRecommendAdapter, int position) {
        this.adapter = travelRecommendAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.adapter.callback.onClick(this.position);
    }
}
