/*
 * Handles the phone-number check sent by PhoneNumberValidator.saveContact. On success it tells the
 * view the contact is saved, if the view is still active.
 */
package com.ixrivel.presenter;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.network.BaseCallback;

class PhoneCheckCallback extends BaseCallback {
    final PhoneNumberValidator parent;

    PhoneCheckCallback(PhoneNumberValidator parent, BaseActivity context) {
        super(context);
        this.parent = parent;
    }

    @Override
    public void onAPISuccess(Object response) {
        if (parent.view.isActive()) {
            parent.view.onContactSaved();
        }
    }
}
