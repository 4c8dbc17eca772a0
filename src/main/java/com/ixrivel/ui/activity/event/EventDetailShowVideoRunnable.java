/*
 * Makes the activity's video player visible and removes any pending posts of activity.videoTask
 * from activity.handler.
 */
package com.ixrivel.ui.activity.event;

import android.view.View;

class EventDetailShowVideoRunnable implements Runnable {
    final EventDetailActivity activity;

    EventDetailShowVideoRunnable(EventDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.videoplayer.setVisibility(View.VISIBLE);
        activity.handler.removeCallbacks(activity.videoTask);
    }
}
