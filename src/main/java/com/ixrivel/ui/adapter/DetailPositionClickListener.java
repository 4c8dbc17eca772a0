/*
 * Forwards a tap to one of two adapters' callbacks: the BusinessEventAdapter listener's
 * onDetailsClick or the DetailAdapter listener's onClick, each with the position captured at bind
 * time. Each constructor sets one adapter field and leaves the other null, and onClick checks the
 * event adapter first.
 */
package com.ixrivel.ui.adapter;

import android.view.View;

class DetailPositionClickListener implements View.OnClickListener {
    final DetailAdapter adapter;
    final BusinessEventAdapter eventAdapter;
    final int position;
    DetailPositionClickListener(DetailAdapter adapter, int position) {
        this.adapter = adapter;
        this.eventAdapter = null;
        this.position = position;
    }

    DetailPositionClickListener(BusinessEventAdapter adapter, int position) {
        this.adapter = null;
        this.eventAdapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (eventAdapter != null) {
            eventAdapter.listener.onDetailsClick(this.position);
            return;
        }
        adapter.listener.onClick(position);
    }
}
