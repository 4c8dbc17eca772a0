/*
 * Reads the phone's contacts synchronously, sends their numbers to the server, and tags each
 * contact by the users it gets back. The tagged list is cached, so searching filters it locally,
 * and picking contacts turns matched ones into friend requests. The view calls after a load wait
 * for the server reply and are skipped once the fragment is detached.
 */
package com.ixrivel.ui.main.features.chat.create_new.friend.mobile_contact;

import android.database.Cursor;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.ixrivel.model.DeviceContact;
import com.ixrivel.model.api.FriendRequestUser;
import com.ixrivel.model.api.User;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Reads the device's phone contacts and asks the server which numbers belong to users. Rows:
 * 0 a user who is not a friend yet (can be added), 1 already a friend, 3 not a user (invite).
 */
public class AddNewFriendMobileContactPresenterImpl implements AddNewFriendMobileContactContract.Presenter {
    static final int ADDABLE = 0;
    static final int FRIEND = 1;
    static final int INVITE = 3;

    private final AddNewFriendMobileContactContract.View view;
    private final Fragment fragment;
    private final ArrayList<DeviceContact> contacts = new ArrayList<>();

    public AddNewFriendMobileContactPresenterImpl(AddNewFriendMobileContactContract.View view) {
        this.view = view;
        this.fragment = (Fragment) view;
    }

    @Override
    public void loadContacts() {
        final ArrayList<DeviceContact> device = readDevice();
        ArrayList<String> numbers = new ArrayList<>();
        for (DeviceContact contact : device) {
            numbers.add(contact.getPhone_number());
        }
        APIManager.getInstance().matchContacts(new BaseCallback<ArrayList<User>>(fragment.getActivity()) {
            @Override
            public void onAPISuccess(ArrayList<User> users) {
                // Each contact starts as INVITE and takes the last matching user; a number matches
                // when its digits end with the user's digits, so "+1 (555) 010-2030" matches a
                // user stored as "5550102030".
                for (DeviceContact contact : device) {
                    contact.setView_type(INVITE);
                    // A null reply leaves every contact as INVITE.
                    for (User user : users != null ? users : new ArrayList<User>()) {
                        if (digits(contact.getPhone_number()).endsWith(digits(user.getPhone_number()))) {
                            contact.setUser_info(user);
                            contact.setView_type(user.isFriend() ? FRIEND : ADDABLE);
                        }
                    }
                }
                // The cache is replaced even when the fragment has gone; the view receives a copy.
                contacts.clear();
                contacts.addAll(device);
                if (fragment.isAdded()) {
                    view.dismissLoading();
                    view.showContacts(new ArrayList<>(contacts));
                }
            }
        }, numbers);
    }

    private ArrayList<DeviceContact> readDevice() {
        ArrayList<DeviceContact> out = new ArrayList<>();
        // The projection order sets the column indexes read below: 0 is the name and 1 the number;
        // rows come sorted by name.
        Cursor cursor = fragment.getActivity().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
        // No cursor means no contacts rather than an error.
        if (cursor == null) {
            return out;
        }
        try {
            while (cursor.moveToNext()) {
                String number = cursor.getString(1);
                out.add(new DeviceContact(cursor.getString(0), null, digits(number), number, null));
            }
        } finally {
            // Closed in finally so the cursor is released even if reading a row throws.
            cursor.close();
        }
        return out;
    }

    private static String digits(String number) {
        // Keeps only the digits 0 to 9: "(020) 79-46" becomes "0207946".
        return number == null ? "" : number.replaceAll("[^0-9]", "");
    }

    @Override
    public void refreshContacts() {
        loadContacts();
    }

    @Override
    public void searchContacts(String query) {
        ArrayList<DeviceContact> shown = new ArrayList<>();
        // Unlike the friend search, the query is not trimmed, so a trailing space must also appear
        // in the name.
        String q = query == null ? "" : query.toLowerCase(Locale.getDefault());
        for (DeviceContact contact : contacts) {
            if (TextUtils.isEmpty(q) || contact.getDisplay_name() != null
                    && contact.getDisplay_name().toLowerCase(Locale.getDefault()).contains(q)) {
                shown.add(contact);
            }
        }
        view.showContacts(shown);
    }

    @Override
    public void sendFriendRequest(ArrayList<DeviceContact> picked) {
        ArrayList<FriendRequestUser> users = new ArrayList<>();
        for (DeviceContact contact : picked) {
            // Any matched contact has user info, friends included; unmatched ones are skipped, and
            // the device name goes with the user id.
            if (contact.getUser_info() != null) {
                users.add(new FriendRequestUser(contact.getUser_info().getUser_id(), contact.getDisplay_name()));
            }
        }
        // If none are matched, no request screen opens.
        if (!users.isEmpty()) {
            view.openSendFriendRequest(users);
        }
    }
}
