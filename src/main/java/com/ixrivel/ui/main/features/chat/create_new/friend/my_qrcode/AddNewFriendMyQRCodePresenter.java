/*
 * Loads a user's profile to show picture and name, and builds the QR text from the signed-in user.
 */
package com.ixrivel.ui.main.features.chat.create_new.friend.my_qrcode;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.ixrivel.helper.UserSession;
import com.ixrivel.model.api.User;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;

/** The QR code holds the app's profile link for the user: evrarix://user/profile?user_id=ID. */
public class AddNewFriendMyQRCodePresenter implements AddNewFriendMyQRCodeContract.Presenter {
    private final AddNewFriendMyQRCodeContract.View view;
    private final Fragment fragment;

    public AddNewFriendMyQRCodePresenter(AddNewFriendMyQRCodeContract.View view) {
        this.view = view;
        this.fragment = (Fragment) view;
    }

    @Override
    public void loadUserProfile(String userId) {
        APIManager.getInstance().getProfile(new BaseCallback<User>(fragment.getActivity()) {
            @Override
            public void onAPISuccess(User user) {
                // Nothing is shown for a null user or a detached fragment.
                if (user != null && fragment.isAdded()) {
                    view.showProfilePic(user.getProfile_pic_url());
                    view.showUserName(user.getDisplayNameOrNickName());
                }
            }
        }, userId, false);
    }

    @Override
    public String buildQrCodeContent(Context context) {
        // Ignores the context and the id given to loadUserProfile; a current user must be set in
        // UserSession, and user id 42 gives ...?user_id=42.
        return "evrarix://user/profile?user_id=" + UserSession.getCurrentUser().getUser_id();
    }
}
