/*
 * Keeps a reference to the event detail screen, and each onShareAction call runs shareEvent on
 * that same activity.
 */
package com.ixrivel.ui.activity.event;

import com.ixrivel.utils.DialogUtils;

/**
 * Forwards the dialog's share action to EventDetailActivity.shareEvent.
 */
class EventDetailShareCallback implements DialogUtils.ShareCallback {
    final EventDetailActivity activity;

    EventDetailShareCallback(EventDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShareAction() {
        this.activity.shareEvent();
    }
}
