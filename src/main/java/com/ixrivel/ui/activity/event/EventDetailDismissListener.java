/*
 * Dismisses the activity's noticeDialog when the clicked view fires and holds only the activity
 * reference.
 */
package com.ixrivel.ui.activity.event;

import android.view.View;

class EventDetailDismissListener implements View.OnClickListener {
    final EventDetailActivity activity;

    EventDetailDismissListener(EventDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.noticeDialog.dismiss();
    }
}
