/*
 * Close button handler: it dismisses EventMoreActivity's notice dialog and does nothing else, so
 * the activity stays open.
 */
package com.ixrivel.ui.activity.event;

import android.view.View;

class EventMoreCloseClickListener implements View.OnClickListener {
    final EventMoreActivity activity;

    EventMoreCloseClickListener(EventMoreActivity eventmoreactivity) {
        activity = eventmoreactivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.noticeDialog.dismiss();
    }
}
