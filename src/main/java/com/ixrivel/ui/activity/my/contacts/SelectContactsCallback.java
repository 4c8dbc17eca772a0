/*
 * Handles the response to a frequent-contacts request for SelectContactsActivity by writing
 * directly into that activity's adapter and list fields. A non-null list builds a new
 * ContactAdapter whose item action listener is given the same list instance, and installs it with
 * a linear layout manager.
 */
package com.ixrivel.ui.activity.my.contacts;

import android.support.v7.widget.LinearLayoutManager;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.FrequentContact;
import com.ixrivel.network.BaseCallback;
import com.ixrivel.ui.adapter.ContactAdapter;

import java.util.ArrayList;

class SelectContactsCallback extends BaseCallback<ArrayList<FrequentContact>> {

    final SelectContactsActivity activity;

    SelectContactsCallback(SelectContactsActivity activity, BaseActivity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onAPISuccess(ArrayList<FrequentContact> result) {
        // Each non-null result replaces the adapter and layout manager outright rather than
        // updating the old adapter.
        if (result != null) {
            activity.adapter = new ContactAdapter(activity, result, new ContactItemActionListener(this, result));
            activity.rev_contacts.setLayoutManager(new LinearLayoutManager(activity));
            activity.rev_contacts.setAdapter(activity.adapter);
        } else {
            if (activity.adapter != null) {
                activity.adapter.updateContacts(result);
            }
        }
    }

}
