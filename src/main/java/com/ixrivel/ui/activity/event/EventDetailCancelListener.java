/*
 * Closes the activity's noticeDialog on click and keeps no state beyond the activity reference.
 */
package com.ixrivel.ui.activity.event;

import android.view.View;

class EventDetailCancelListener implements View.OnClickListener {
    final EventDetailActivity activity;

    EventDetailCancelListener(EventDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.noticeDialog.dismiss();
    }
}
