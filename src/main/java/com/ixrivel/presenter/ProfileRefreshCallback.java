/*
 * Last step of PhoneNumberPresenter's change flow: it stores the refreshed user and moves the view
 * on.
 */
package com.ixrivel.presenter;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.User;
import com.ixrivel.network.BaseCallback;
import com.ixrivel.session.AppPreferences;

class ProfileRefreshCallback extends BaseCallback<User> {
    final PhoneNumberPresenter presenter;

    ProfileRefreshCallback(PhoneNumberPresenter presenter, BaseActivity context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onAPISuccess(User response) {
        // A null user leaves the stored user unchanged and does not advance the view. A non-null
        // user is saved even if the view is no longer active.
        if (response != null) {
            AppPreferences.setAppUser(response);
            if (presenter.view.isActive()) {
                presenter.view.onNext();
            }
        }
    }
}
