package com.ixrivel.ui.main.features.more.Profile;

import com.ixrivel.model.api.UploadFileResponse;
import com.ixrivel.model.api.User;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;

/**
 * Saves the profile (user/edit_profile) and uploads a new picture (file/upload); the server's
 * updated user goes back to the screen.
 */
public class ProfilePresenter implements ProfileContract.Presenter {
    private final ProfileContract.ProfileView view;

    public ProfilePresenter(ProfileContract.ProfileView view) {
        this.view = view;
    }

    /**
     * The screen reports its drafts here on every change; they stay on the screen until the user
     * saves from the top bar (updateProfileWithPush), so typing sends nothing to the server. The
     * Save is on while they differ from the saved user.
     */
    @Override
    public void updateProfile(User user, String profilePicUrl, String nickname, boolean refuseFriendRequest) {
        view.enableSave(!same(nickname, user.getNickname()) || !same(profilePicUrl, user.getProfile_pic_url())
                || refuseFriendRequest == user.isAccept_friend_request());
    }

    private static boolean same(String draft, String saved) {
        return (draft == null ? "" : draft).equals(saved == null ? "" : saved);
    }

    @Override
    public void updateProfileWithPush(User user, String nickname, String profilePicUrl, boolean pushNotification, boolean refuseFriendRequest) {
        view.showLoading();
        APIManager.getInstance().editProfile(new BaseCallback<User>(view.getBaseActivity()) {
            @Override
            public void onAPISuccess(User data) {
                view.hideLoading();
                view.showUserProfile(data);
            }

            @Override
            public void onAPIFailure(Throwable t) {
                view.hideLoading();
                super.onAPIFailure(t);
            }
        }, nickname, profilePicUrl, pushNotification, refuseFriendRequest);
    }

    @Override
    public void updateProfilePicture(User user, String profileImagePath) {
        view.showLoading();
        APIManager.getInstance().uploadFile(new BaseCallback<UploadFileResponse>(view.getBaseActivity()) {
            @Override
            public void onAPISuccess(UploadFileResponse data) {
                view.hideLoading();
                view.setProfilePicUrl(data.getUrl());
            }

            @Override
            public void onAPIFailure(Throwable t) {
                view.hideLoading();
                super.onAPIFailure(t);
            }
        }, profileImagePath);
    }
}
