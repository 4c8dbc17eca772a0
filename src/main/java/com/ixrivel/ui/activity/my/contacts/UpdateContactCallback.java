/*
 * After a successful save, posts a type 2 SetContactsEvent, the type SelectContactsActivity
 * reloads its list on, and then leaves the edit screen.
 */
package com.ixrivel.ui.activity.my.contacts;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.event.SetContactsEvent;
import com.ixrivel.network.BaseCallback;

import org.greenrobot.eventbus.EventBus;

class UpdateContactCallback extends BaseCallback {
    final SaveContactListener listener;

    UpdateContactCallback(SaveContactListener listener, BaseActivity activity) {
        super(activity);
        this.listener = listener;
    }

    @Override
    public void onAPISuccess(Object o) {
        SetContactsEvent event = new SetContactsEvent();
        event.type = 2;
        EventBus.getDefault().post(event);
        getBaseActivity().onBackPressed();
    }
}
