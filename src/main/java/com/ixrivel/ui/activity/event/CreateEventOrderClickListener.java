/*
 * Click listener that hands a tap to CreateEventOrderActivity.checkBeforeExit and leaves the exit
 * decision to the activity.
 */
package com.ixrivel.ui.activity.event;

import android.view.View;

class CreateEventOrderClickListener implements View.OnClickListener {
    final CreateEventOrderActivity activity;

    CreateEventOrderClickListener(CreateEventOrderActivity createeventorderactivity) {
        activity = createeventorderactivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.checkBeforeExit();
    }
}
