/*
 * Receives the user requested by ProfilePresenter.onSubmit. If the view is active, it shows the
 * user and sets the view active only when the user has no businesses.
 */
package com.ixrivel.presenter;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.User;
import com.ixrivel.network.BaseCallback;

class ProfileCallback extends BaseCallback<User> {
    final ProfilePresenter presenter;

    ProfileCallback(ProfilePresenter presenter, BaseActivity context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onAPISuccess(User response) {
        if (presenter.view.isActive()) {
            presenter.view.showUser(response);
            // A null businesses list and an empty one both give true.
            presenter.view.setActive(response.getBusinesses() == null || response.getBusinesses().size() == 0);
        }

    }
}
