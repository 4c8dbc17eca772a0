package com.ixrivel.ui.main.features.chat.friend_request.send;

import com.ixrivel.model.api.FriendRequestUser;

import java.util.ArrayList;

/** The send-friend-request screen: a message to one or more users. */
public interface SendFriendRequestContract {

    interface View {
        void onRequestSent();

        void goBack();
    }

    interface Presenter {
        void sendFriendRequest(ArrayList<FriendRequestUser> users, String message, boolean fromMobileContact);
    }
}
