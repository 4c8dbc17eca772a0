/*
 * Drives the profile edit screen for a RegisterView in three parts: deciding whether any edit
 * changed something, starting the avatar pick-and-upload chain, and saving the edited profile.
 * Picking flows through ImagePickedCallback and then UploadAvatarCallback, and saving flows
 * through ProfileUpdateCallback.
 */
package com.ixrivel.presenter;

import android.text.TextUtils;

import com.ixrivel.model.api.User;
import com.ixrivel.network.APIManager;
import com.ixrivel.ui.contract.RegisterPresenter;
import com.ixrivel.ui.contract.RegisterView;
import com.ixrivel.utils.ImageLoader;

import java.util.ArrayList;

public class ProfileEditPresenter implements RegisterPresenter {
    RegisterView view;

    public ProfileEditPresenter(RegisterView view) {
        this.view = view;
    }

    @Override
    public void onRegisterWithFlag(User user, String picName, String firstName, boolean isSubscribed) {
        // x, y and z are 0 when the picture, nickname and subscription flag are unchanged, and 1
        // otherwise. The picture counts as unchanged when both values are empty, or when both are
        // non-empty and equal.
        int x = (TextUtils.isEmpty(user.getProfile_pic_url()) && TextUtils.isEmpty(picName)) ||
                (!TextUtils.isEmpty(user.getProfile_pic_url()) && !TextUtils.isEmpty(picName) &&
                        !TextUtils.isEmpty(user.getProfile_pic_url()) &&
                        user.getProfile_pic_url().equals(picName)) ? 0 : 1,
                y = user.getNickname().equals(firstName) ? 0 : 1,
                z = user.isAccept_friend_request() == isSubscribed ? 0 : 1;
        // Calls onFinish when nothing changed or the name is blank, and onInit otherwise. For
        // example, a new picture with the same name and flag gives x=1, y=0, z=0, so onInit runs.
        if (x == 0 && y == 0 && z == 0 || TextUtils.isEmpty(firstName)) {
            view.onFinish();
        } else {
            view.onInit();
        }
    }

    @Override
    public void onRegister(User user, String token) {
        ArrayList<String> imagePaths = new ArrayList<>();
        // The token is the only entry in the path list given to pickImage.
        imagePaths.add(token);
        ImageLoader.pickImage(view.getBaseActivity2(), imagePaths, new ImagePickedCallback(this));
    }

    @Override
    public void onRegisterFull(User user, String token, String username, boolean isSubscribed, boolean sendCopy) {
        APIManager.getInstance().editProfile(new ProfileUpdateCallback(this, view.getBaseActivity2()),
                token, username, isSubscribed, sendCopy);
    }
}
