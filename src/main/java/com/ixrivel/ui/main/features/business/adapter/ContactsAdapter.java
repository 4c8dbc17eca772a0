package com.ixrivel.ui.main.features.business.adapter;

import android.content.Context;

import com.ixrivel.model.api.FrequentContact;
import com.ixrivel.ui.adapter.ContactAdapter;

import java.util.List;

/**
 * The frequent-contact rows of the business contact picker: ui.adapter.ContactAdapter, with the
 * listener under the name its callers here use (1 edit, 2 pick, 3 delete).
 */
public class ContactsAdapter extends ContactAdapter {

    public interface ContactActionListener {
        void onContactAction(int pos, int type);
    }

    public ContactsAdapter(Context context, List<FrequentContact> contacts, final ContactActionListener listener) {
        super(context, contacts, new ContactAdapter.ContactActionListener() {
            @Override
            public void onAction(int position, int action) {
                listener.onContactAction(position, action);
            }
        });
    }
}
