/*
 * Handles a tap on one city row: reports its bound position to the adapter's callback, then
 * records it as the selected row.
 */
package com.ixrivel.ui.adapter;

import android.view.View;

class CityItemClickListener implements View.OnClickListener {
    final int position;
    final RouteCityAdapter adapter;

    CityItemClickListener(RouteCityAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.callback.onClick(position);
        adapter.selected = position;
        // Rebinds all rows so the highlight moves.
        adapter.notifyDataSetChanged();
    }
}
