package com.ixrivel.ui.main.features.more.Profile;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.User;

/** The profile screen (nickname, picture, friend requests) and its presenter. */
public interface ProfileContract {

    interface ProfileView {
        BaseActivity getBaseActivity();

        void showLoading();

        void hideLoading();

        void setProfilePicUrl(String profilePicUrl);

        void showUserProfile(User user);

        /** The Save is on only while the drafts differ from the saved user. */
        void enableSave(boolean changed);
    }

    interface Presenter {
        void updateProfile(User user, String profilePicUrl, String nickname, boolean refuseFriendRequest);

        void updateProfileWithPush(User user, String nickname, String profilePicUrl, boolean pushNotification, boolean refuseFriendRequest);

        void updateProfilePicture(User user, String profileImagePath);
    }
}
