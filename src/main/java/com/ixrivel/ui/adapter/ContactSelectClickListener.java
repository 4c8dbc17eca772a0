/*
 * Click handler for a tap on a whole contact row: it forwards the row position captured at bind
 * time to the adapter's action listener with action code 2.
 */
package com.ixrivel.ui.adapter;

import android.view.View;

class ContactSelectClickListener implements View.OnClickListener {
    final ContactAdapter adapter;
    final int position;

    ContactSelectClickListener(ContactAdapter contactAdapter, int position) {
        this.adapter = contactAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.adapter.actionListener.onAction(this.position, 2);
    }
}
