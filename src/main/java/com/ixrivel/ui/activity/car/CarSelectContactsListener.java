/*
 * Opens the contact selection screen from the order form.
 */
package com.ixrivel.ui.activity.car;

import android.content.Intent;
import android.view.View;

import com.ixrivel.ui.activity.my.contacts.SelectContactsActivity;

class CarSelectContactsListener implements View.OnClickListener {
    final CreateCarOrderActivity activity;

    CarSelectContactsListener(CreateCarOrderActivity createCarOrderActivity) {
        activity = createCarOrderActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SelectContactsActivity.class);
        // -1 is sent as the position extra, and SelectContactsActivity decides what that value
        // means.
        intent.putExtra("position", -1);
        // The screen is started with startActivity, not startActivityForResult, so no result comes
        // back through onActivityResult.
        activity.startActivity(intent);
    }
}
