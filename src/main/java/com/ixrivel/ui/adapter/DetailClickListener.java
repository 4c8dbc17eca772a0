/*
 * Forwards a click to the adapter's listener onClick, using the row position captured when the row
 * was bound rather than looking it up at click time.
 */
package com.ixrivel.ui.adapter;

import android.view.View;

class DetailClickListener implements View.OnClickListener {
    final BusinessEventAdapter adapter;
    final int position;

    DetailClickListener(BusinessEventAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onClick(this.position);
    }
}
