/*
 * Turns a click on whatever view it is attached to into onBackPressed on CharacterisActivity's
 * base activity, so the tap acts like the system back key.
 */
package com.ixrivel.ui.activity;

import android.view.View;

class CharacterisBackClickListener implements android.view.View.OnClickListener {
    final CharacterisActivity activity;

    public void onClick(View view) {
        activity.getBaseActivity2().onBackPressed();
    }

    CharacterisBackClickListener(CharacterisActivity characterisactivity) {
        super();
        activity = characterisactivity;
    }
}
