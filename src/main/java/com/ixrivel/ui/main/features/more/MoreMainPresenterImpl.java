/*
 * refresh paints the session's cached user at once, then asks the server for a fresh profile and
 * both counts; each answer reaches the view from its own callback, in whatever order the replies
 * arrive. UserSession is the shared state: reloadUser reads the user ID from it and writes the
 * fetched profile back, so later reads see the server's copy.
 */
package com.ixrivel.ui.main.features.more;

import com.ixrivel.helper.UserSession;
import com.ixrivel.model.api.CountResponse;
import com.ixrivel.model.api.PollingCountResponse;
import com.ixrivel.model.api.User;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;

/**
 * Fills the More hub: the signed-in user (user/get_profile, kept in UserSession), the friend count
 * (friendship/get_friend_count) and the current poll count (polling/get_polling_count).
 */
public class MoreMainPresenterImpl implements MoreMainContract.MoreMainPresenter {
    private final MoreMainContract.MoreMainView view;

    public MoreMainPresenterImpl(MoreMainContract.MoreMainView view) {
        this.view = view;
    }

    @Override
    public void refresh() {
        // Showing the cached user first keeps the header filled while the profile request is in
        // flight.
        if (UserSession.getCurrentUser() != null) {
            view.showUser(UserSession.getCurrentUser());
        }
        reloadUser();
        reloadCounts();
    }

    @Override
    public void reloadUser() {
        // Without a signed-in user there is no ID to ask for, so the profile is not reloaded.
        if (UserSession.getCurrentUser() == null) {
            return;
        }
        APIManager.getInstance().getProfile(new BaseCallback<User>(view.getBaseActivity()) {
            @Override
            public void onAPISuccess(User data) {
                UserSession.saveUser(data);
                view.showUser(data);
            }
        }, UserSession.getCurrentUser().getUser_id(), false);
    }

    @Override
    public void reloadCounts() {
        APIManager.getInstance().getFriendCount(new BaseCallback<CountResponse>(view.getBaseActivity()) {
            @Override
            public void onAPISuccess(CountResponse data) {
                // A null body is shown as "0" rather than failing.
                view.showFriendCount(String.valueOf(data == null ? 0 : data.getCount()));
            }
        }, false);
        APIManager.getInstance().getPollingCount(new BaseCallback<PollingCountResponse>(view.getBaseActivity()) {
            @Override
            public void onAPISuccess(PollingCountResponse data) {
                view.showPollingCount(data == null ? 0 : data.getCurrent_polling_count());
            }
        }, false);
    }
}
