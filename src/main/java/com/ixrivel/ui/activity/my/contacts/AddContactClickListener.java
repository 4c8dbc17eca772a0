/*
 * Starts AddContactsActivity with an empty form when the add-contact row of SelectContactsActivity
 * is tapped.
 */
package com.ixrivel.ui.activity.my.contacts;

import android.content.Intent;
import android.view.View;

class AddContactClickListener implements View.OnClickListener {

    final SelectContactsActivity activity;

    AddContactClickListener(SelectContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, AddContactsActivity.class);
        // This extra is a String, not a FrequentContact, so AddContactsActivity's cast fails and
        // its contact stays null.
        intent.putExtra("frequentContact", "");
        activity.startActivity(intent);
    }
}
