package com.ixrivel.ui.main.features.chat.profile.personal;

import android.app.Activity;
import android.view.View;

import com.ixrivel.model.api.FriendRequest;
import com.ixrivel.model.api.User;

/**
 * A user's profile: the friend status (0 none, 1 they asked me, 2 I asked them, 3 friends) picks
 * the buttons; friends get chat, nickname edit, share, delete, block and report.
 */
public interface PersonalProfileContract {

    interface ProfileView {
        void showProfilePic(String picUrl);

        void showName(String name);

        void showUsername(String username);

        void onFriendStatusLoaded(int status, boolean isSent);

        void showPhone(String phone);

        void showEmail(String email);

        void showAddress(String address);

        void showOptionsMenu(View anchor, boolean isBlocked);
    }

    interface ProfilePresenter {
        void getProfile(String userId);

        User getProfileData();

        void showOptions(View anchor);

        void deleteFriend(String userId);

        void blockUser(String userId);

        void unblockUser(String userId);

        void respondToFriendRequest(Activity activity, FriendRequest request, boolean accept);
    }
}
