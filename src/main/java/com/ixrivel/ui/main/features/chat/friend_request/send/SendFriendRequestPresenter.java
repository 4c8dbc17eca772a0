/*
 * Sends one request call that carries every chosen user and the message. On success, the screen is
 * told in one of two ways, depending on whether it was opened from the mobile contacts list.
 */
package com.ixrivel.ui.main.features.chat.friend_request.send;

import android.support.v4.app.Fragment;

import com.ixrivel.model.api.FriendRequestUser;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;

import java.util.ArrayList;

/** Sends the friend requests; from the mobile contacts list the screen just goes back after. */
public class SendFriendRequestPresenter implements SendFriendRequestContract.Presenter {
    private final SendFriendRequestContract.View view;

    public SendFriendRequestPresenter(SendFriendRequestContract.View view) {
        this.view = view;
    }

    @Override
    public void sendFriendRequest(ArrayList<FriendRequestUser> users, String message, final boolean fromMobileContact) {
        // The view must be a Fragment for the activity and the attached check.
        final Fragment fragment = (Fragment) view;
        APIManager.getInstance().addFriend(new BaseCallback<Object>(fragment.getActivity()) {
            @Override
            public void onAPISuccess(Object data) {
                // A reply that arrives after the fragment left is dropped.
                if (!fragment.isAdded()) {
                    return;
                }
                // From mobile contacts the screen only goes back; otherwise the view reports that
                // the request was sent.
                if (fromMobileContact) {
                    view.goBack();
                } else {
                    view.onRequestSent();
                }
            }
        }, users, message);
    }
}
