/*
 * Opens SelectContactsActivity when a sign-up tag is tapped. It ignores the tapped index i and
 * always sends position -1, so every tag leads to the same contact picker request.
 */
package com.ixrivel.ui.activity.event;

import android.content.Intent;

import com.ixrivel.ui.activity.my.contacts.SelectContactsActivity;
import com.ixrivel.ui.adapter.SignUpTagsAdapter;

class SelectContactsClickListener implements SignUpTagsAdapter.TagClickCallback {
    final CreateEventOrderActivity activity;

    SelectContactsClickListener(CreateEventOrderActivity createeventorderactivity) {
        activity = createeventorderactivity;
    }

    @Override
    public void onClick(int i)
    {
        Intent intent = new Intent(activity, SelectContactsActivity.class);
        intent.putExtra("position", -1);
        activity.startActivity(intent);
    }
}
