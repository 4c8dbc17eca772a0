/*
 * Handles the actions the contact list adapter reports for one row. Edit opens AddContactsActivity
 * with that contact. Select turns the contact into twelve SignUpTags, posts them in a
 * SetContactsEvent and leaves the list. Delete asks for confirmation, after which
 * DeleteConfirmListener calls the server. The raw contacts list is shared with
 * DeleteConfirmListener, which reads the same index.
 */
package com.ixrivel.ui.activity.my.contacts;

import android.content.Intent;

import com.ixrivel.R;
import com.ixrivel.model.api.FrequentContact;
import com.ixrivel.model.api.SignUpTags;
import com.ixrivel.model.event.SetContactsEvent;
import com.ixrivel.ui.adapter.ContactAdapter;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

class ContactItemActionListener implements ContactAdapter.ContactActionListener {
    final SelectContactsCallback parent;
    /**
     * Raw list whose elements are cast to FrequentContact; datePosition indexes it directly, so it
     * must follow the adapter's row order.
     */
    final ArrayList contacts;

    ContactItemActionListener(SelectContactsCallback parent, ArrayList contacts) {
        this.parent = parent;
        this.contacts = contacts;
    }

    @Override
    public void onAction(int datePosition, int actionType) {
        if (actionType == 1) {
            Intent intent = new Intent(parent.activity, AddContactsActivity.class);
            // The contact goes in as Serializable, so AddContactsActivity's cast succeeds and the
            // form opens pre-filled.
            intent.putExtra("frequentContact", (Serializable) contacts.get(datePosition));
            parent.activity.startActivity(intent);
        } else if (actionType == 2) {
            // position comes from the intent extra of SelectContactsActivity; -2 makes selecting a
            // no-op, leaving only edit and delete.
            if (parent.activity.position == -2)
                return;
            SetContactsEvent event = new SetContactsEvent();
            // Type 3 marks a chosen contact; type 2 is the one SelectContactsActivity reloads on.
            // position is passed on unchanged.
            event.type = 3;
            event.position = parent.activity.position;
            List<SignUpTags> list = new ArrayList<>();
            FrequentContact contact = (FrequentContact) contacts.get(datePosition);
            event.contact_id = contact != null ? "" + contact.getId() : "";
            // Tag ids run 1 to 12, but the field order differs from AddContactsActivity's. Here
            // tag 3 carries getPhone_number and tag 12 the region code, which is sent without a
            // plus sign.
            for (int i = 1; i < 13; i++) {
                SignUpTags tags = new SignUpTags();
                tags.setId("" + i);
                // The contact id is repeated on every tag as well as on the event itself.
                tags.contact_id = contact != null ? "" + contact.getId() : "";
                if (i == 1) {
                    tags.setName(parent.activity.getString(R.string.new_cn_name));
                    tags.inputMessage = contact != null ? contact.getUser_name() : "";
                } else if (i == 2) {
                    tags.setName(parent.activity.getString(R.string.new_en_name));
                    tags.inputMessage = contact != null ? contact.getPinyin() : "";
                } else if (i == 3) {
                    tags.setName(parent.activity.getString(R.string.new_phone));
                    tags.inputMessage = contact != null ? contact.getPhone_number() : "";
                } else if (i == 4) {
                    tags.setName(parent.activity.getString(R.string.new_id));
                    tags.inputMessage = contact != null ? contact.getId_card() : "";
                } else if (i == 5) {
                    tags.setName(parent.activity.getString(R.string.new_email));
                    // From tag 5 on, a field left empty (null) is passed as "", not as the text
                    // "null". Tags 1 to 4 pass null through unchanged.
                    tags.inputMessage = contact != null && contact.getEmail() != null ? contact.getEmail() : "";
                } else if (i == 6) {
                    tags.setName(parent.activity.getString(R.string.new_hk_macao));
                    tags.inputMessage = contact != null && contact.getHk_m_pass() != null ? contact.getHk_m_pass() : "";
                } else if (i == 7) {
                    tags.setName(parent.activity.getString(R.string.new_compatriots));
                    tags.inputMessage = contact != null && contact.getTw_pass() != null ? contact.getTw_pass() : "";
                } else if (i == 8) {
                    tags.setName(parent.activity.getString(R.string.new_taiwan));
                    tags.inputMessage = contact != null && contact.getTw_compatriots() != null ? contact.getTw_compatriots() : "";
                } else if (i == 9) {
                    tags.setName(parent.activity.getString(R.string.new_hometown));
                    tags.inputMessage = contact != null && contact.getHometown_card() != null ? contact.getHometown_card() : "";
                } else if (i == 10) {
                    tags.setName(parent.activity.getString(R.string.new_certificate));
                    tags.inputMessage = contact != null && contact.getC_officers() != null ? contact.getC_officers() : "";
                } else if (i == 11) {
                    tags.setName(parent.activity.getString(R.string.new_passport));
                    tags.inputMessage = contact != null && contact.getPassport() != null ? contact.getPassport() : "";
                } else if (i == 12) {
                    tags.setName(parent.activity.getString(R.string.general_area_code));
                    tags.inputMessage = contact != null && contact.getRegion_code() != null ? contact.getRegion_code() : "";
                }
                list.add(tags);
            }
            // date holds the twelve tags in id order.
            event.date = list;
            EventBus.getDefault().post(event);
            // Leaves the selection screen once the event has been posted.
            parent.getBaseActivity().onBackPressed();
        } else if (actionType == 3) {
            // The listener keeps only the row index and looks the contact up when the user
            // confirms.
            DeleteConfirmListener deleteListener = new DeleteConfirmListener(this, datePosition);
            parent.getBaseActivity().showConfirmDialog(parent.activity.getString(R.string.new_is_delete), deleteListener);
        }
    }
}
