/*
 * Click handler for a contact row's edit icon: it forwards the row position captured at bind time
 * to the adapter's action listener with action code 1.
 */
package com.ixrivel.ui.adapter;

import android.view.View;

class ContactEditClickListener implements View.OnClickListener {
    final ContactAdapter adapter;
    final int position;

    ContactEditClickListener(ContactAdapter contactAdapter, int position) {
        this.adapter = contactAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.adapter.actionListener.onAction(this.position, 1);
    }
}
