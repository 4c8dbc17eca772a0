/*
 * Saves the user returned by the profile edit to AppPreferences. Then, if the view is active, it
 * finishes the view and shows the stored user.
 */
package com.ixrivel.presenter;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.User;
import com.ixrivel.network.BaseCallback;
import com.ixrivel.session.AppPreferences;

class ProfileUpdateCallback extends BaseCallback<User> {
    final ProfileEditPresenter parent;

    ProfileUpdateCallback(ProfileEditPresenter parent, BaseActivity context) {
        super(context);
        this.parent = parent;
    }

    @Override
    public void onAPISuccess(User response) {
        // The user is stored before the active check, so the save happens even when the view is
        // gone. showRegisteredUser reads the user back from AppPreferences.
        AppPreferences.setAppUser(response);
        if (parent.view.isActive()){
            parent.view.onFinish();
            parent.view.showRegisteredUser(AppPreferences.getAppUser());
        }
    }
}
