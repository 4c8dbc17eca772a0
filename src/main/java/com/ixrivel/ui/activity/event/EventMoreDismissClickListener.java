/*
 * Another click listener that dismisses the notice dialog of EventMoreActivity; its only state is
 * the activity reference.
 */
package com.ixrivel.ui.activity.event;

import android.view.View;

class EventMoreDismissClickListener implements View.OnClickListener {
    final EventMoreActivity activity;

    EventMoreDismissClickListener(EventMoreActivity eventmoreactivity) {
        activity = eventmoreactivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.noticeDialog.dismiss();
    }
}
