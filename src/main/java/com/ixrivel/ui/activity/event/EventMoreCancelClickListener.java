/*
 * Click listener that only dismisses the activity's notice dialog; it keeps no state except the
 * activity reference.
 */
package com.ixrivel.ui.activity.event;

import android.view.View;

class EventMoreCancelClickListener implements View.OnClickListener {
    final EventMoreActivity activity;

    EventMoreCancelClickListener(EventMoreActivity eventmoreactivity) {
        activity = eventmoreactivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.noticeDialog.dismiss();
    }
}
