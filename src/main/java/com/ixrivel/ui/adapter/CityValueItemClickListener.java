/*
 * Forwards a click on a city value card to the CityValueListAdapter's callback, passing the
 * position captured when the card was bound.
 */
package com.ixrivel.ui.adapter;

import android.view.View;

class CityValueItemClickListener implements View.OnClickListener {
    final CityValueListAdapter adapter;
    final int position;
    CityValueItemClickListener(CityValueListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onClick(position);
    }
}
