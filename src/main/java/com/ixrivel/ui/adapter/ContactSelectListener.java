/*
 * Opens SelectContactsActivity with a "position" extra when a tag in an event row is clicked.
 */
package com.ixrivel.ui.adapter;

import android.content.Intent;

import com.ixrivel.ui.activity.my.contacts.SelectContactsActivity;

class ContactSelectListener implements SignUpTagsAdapter.TagClickCallback {
    final EventJoinAdapter owner;
    final int position;

    ContactSelectListener(EventJoinAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(int position) {
        Intent intent = new Intent(owner.activity, SelectContactsActivity.class);
        // Sends the row index fixed at construction, not the tag index handed to onClick.
        intent.putExtra("position", this.position);
        owner.activity.startActivity(intent);
    }
}
