package com.ixrivel.ui.main.features.chat.profile.share_contact;

import com.ixrivel.model.ChatContact;

import java.util.ArrayList;

/** Sharing a user's contact card into the chats the user picks. */
public interface ShareContactContract {

    interface View {
        void showChatContacts();

        void showFilteredContacts(ArrayList<ChatContact> contacts);

        void goBack();
    }

    interface Presenter {
        void filterContacts(ArrayList<ChatContact> contacts, String input);

        void shareContacts(ArrayList<ChatContact> receivers, String userId, String nickname);
    }
}
