/*
 * Passes a row tap to the ticket adapter's onClick with the captured index, but only while the
 * adapter is not in selectable mode; otherwise the tap is ignored.
 */
package com.ixrivel.ui.adapter;

import android.view.View;

class TicketSelectClickListener implements View.OnClickListener {

    final TicketListAdapter adapter;
    final int position;

    TicketSelectClickListener(TicketListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (!adapter.selectable) {
            adapter.listener.onClick(position);
        }
    }

}
