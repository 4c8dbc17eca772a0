/*
 * Bookmark request callback that, on success, writes straight into EventDetailActivity's fields
 * and views rather than calling a method on it.
 */
package com.ixrivel.ui.activity.event;

import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.network.BaseCallback;

class EventBookmarkCallback extends BaseCallback {
    final EventDetailActivity activity;

    EventBookmarkCallback(EventDetailActivity activity, BaseActivity baseActivity) {
        // The BaseActivity goes only to BaseCallback; the views are reached through activity.
        super(baseActivity);
        this.activity = activity;
    }

    @Override
    public void onAPISuccess(Object data) {
        // Bookmark removed: show the "add" state again
        activity.isBookmarked = false;
        activity.iv_bookmark.setImageResource(R.drawable.business_detail_add);
        activity.tv_bookmark.setTextColor(activity.getResources().getColor(R.color.txt_light_grey));
    }
}
