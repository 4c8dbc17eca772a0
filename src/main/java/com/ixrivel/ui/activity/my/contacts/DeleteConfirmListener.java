/*
 * Runs when the delete confirmation is accepted and asks the server to delete the contact at the
 * stored row index, with DeleteContactCallback handling the result.
 */
package com.ixrivel.ui.activity.my.contacts;

import android.content.DialogInterface;

import com.ixrivel.model.api.FrequentContact;
import com.ixrivel.network.APIManager;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final ContactItemActionListener parent;
    final int position;

    DeleteConfirmListener(ContactItemActionListener parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The id goes in a one-element array; which is not checked, so any button wired to this
        // listener deletes.
        APIManager.getInstance().deleteFrequentContact(new DeleteContactCallback(this, parent.parent.getBaseActivity()),
                new String[]{"" + ((FrequentContact) parent.contacts.get(position)).getId()});
    }
}
