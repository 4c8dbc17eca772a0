package com.ixrivel.ui.main.features.chat.friend_request;

import android.app.Activity;

import com.ixrivel.model.api.FriendRequest;

import java.util.ArrayList;

/** The friend request screen: the requests others sent to the signed-in user. */
public interface FriendRequestContract {

    interface FriendRequestView {
        void showRequests(ArrayList<FriendRequest> requests);
    }

    interface FriendRequestPresenter {
        void loadRequests();

        void acceptRequest(Activity activity, FriendRequest request);
    }
}
