package com.ixrivel.ui.main.features.chat.create_new.friend.mobile_contact;

import com.ixrivel.model.DeviceContact;
import com.ixrivel.model.api.FriendRequestUser;

import java.util.ArrayList;

/** The device's contacts: who uses the app (add as friend) and who to invite by SMS. */
public interface AddNewFriendMobileContactContract {

    interface View {
        void showContacts(ArrayList<DeviceContact> contacts);

        void openSendFriendRequest(ArrayList<FriendRequestUser> allAddableContacts);

        void dismissLoading();
    }

    interface Presenter {
        void loadContacts();

        void refreshContacts();

        void searchContacts(String query);

        void sendFriendRequest(ArrayList<DeviceContact> contacts);
    }
}
