/*
 * Loads the signed-in user's profile for a UserView, and ProfileCallback passes the result to the
 * view.
 */
package com.ixrivel.presenter;

import com.ixrivel.network.APIManager;
import com.ixrivel.session.AppPreferences;
import com.ixrivel.ui.contract.UserPresenter;
import com.ixrivel.ui.contract.UserView;
import com.ixrivel.utils.FragmentSwitcher;

public class ProfilePresenter implements UserPresenter {
     UserView view;

    public ProfilePresenter(UserView view) {
        this.view = view;
    }

    @Override
    public void onSubmit() {
        // Does nothing when no app user is stored. FragmentSwitcher.pendingReplace is passed as
        // the last request argument.
        if (AppPreferences.getAppUser() != null) {
            APIManager.getInstance().getProfile(new ProfileCallback(this, view.getBaseActivity2()),
                    AppPreferences.getAppUser().getUser_id(), FragmentSwitcher.pendingReplace);
        }
    }
}
