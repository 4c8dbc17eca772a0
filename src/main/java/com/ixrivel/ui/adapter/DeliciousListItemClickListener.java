/*
 * Forwards a tap on a DeliciousListAdapter row to that adapter's listener, passing the row
 * position captured when the row was bound.
 */
package com.ixrivel.ui.adapter;

import android.view.View;

class DeliciousListItemClickListener implements View.OnClickListener {
    final DeliciousListAdapter owner;
    final int position;

    DeliciousListItemClickListener(DeliciousListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        owner.listener.onClick(position);
    }
}
