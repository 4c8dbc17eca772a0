/*
 * Receives the event detail response and passes the bean to bindEventDetail only while the
 * activity's isActive() returns true, so a reply arriving otherwise updates no views.
 */
package com.ixrivel.ui.activity.event;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.EventDetailBean;
import com.ixrivel.network.BaseCallback;

class EventDetailCallback extends BaseCallback<EventDetailBean> {
    final EventDetailActivity activity;

    EventDetailCallback(EventDetailActivity activity, BaseActivity baseActivity) {
        super(baseActivity);
        this.activity = activity;
    }

    @Override
    public void onAPISuccess(EventDetailBean data) {
        if (activity.isActive()) {
            activity.bindEventDetail(data);
        }
    }
}
