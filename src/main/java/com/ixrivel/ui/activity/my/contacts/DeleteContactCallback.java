/*
 * After a successful delete, reloads SelectContactsActivity's list, reaching it through
 * DeleteConfirmListener, ContactItemActionListener and SelectContactsCallback.
 */
package com.ixrivel.ui.activity.my.contacts;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.network.BaseCallback;

class DeleteContactCallback extends BaseCallback<Void> {
    final DeleteConfirmListener parent;

    DeleteContactCallback(DeleteConfirmListener parent, BaseActivity activity) {
        super(activity);
        this.parent = parent;
    }

    @Override
    public void onAPISuccess(Void aVoid) {
        parent.parent.parent.activity.loadContacts();
    }
}
