/*
 * Click handler for a contact row's delete icon: it forwards the row position captured at bind
 * time to the adapter's action listener with action code 3.
 */
package com.ixrivel.ui.adapter;

import android.view.View;

class ContactDeleteClickListener implements View.OnClickListener {
    final ContactAdapter adapter;
    final int position;

    ContactDeleteClickListener(ContactAdapter contactAdapter, int position) {
        this.adapter = contactAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.adapter.actionListener.onAction(this.position, 3);
    }
}
