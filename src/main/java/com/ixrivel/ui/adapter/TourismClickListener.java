/*
 * Forwards a tap to the TourismAdapter's listener, passing the position captured when this
 * listener was made.
 */
package com.ixrivel.ui.adapter;

import android.view.View;

class TourismClickListener implements View.OnClickListener {
    final TourismAdapter adapter;
    final int position;
    TourismClickListener(TourismAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onClick(position);
    }
}
