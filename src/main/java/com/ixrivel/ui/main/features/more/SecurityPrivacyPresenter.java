package com.ixrivel.ui.main.features.more;

import com.ixrivel.helper.UserSession;
import com.ixrivel.model.api.CountResponse;
import com.ixrivel.model.api.User;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;

/**
 * Shows the blocked-user count (blacklist/get_block_count) and saves the friend-request switch with
 * the profile (user/edit_profile), keeping the stored user in step.
 */
public class SecurityPrivacyPresenter implements SecurityPrivacyContract.Presenter {
    private final SecurityPrivacyContract.SecurityPrivacyView view;

    public SecurityPrivacyPresenter(SecurityPrivacyContract.SecurityPrivacyView view) {
        this.view = view;
    }

    @Override
    public void refreshSettings() {
        APIManager.getInstance().getBlockCount(new BaseCallback<CountResponse>(view.getBaseActivity()) {
            @Override
            public void onAPISuccess(CountResponse data) {
                view.setBlockedListContent(String.valueOf(data == null ? 0 : data.getCount()));
            }
        });
    }

    /** The argument is the switch's new selected state, which means friend requests are refused. */
    @Override
    public void updateFriendRequest(final boolean refuseFriendRequest) {
        final User user = UserSession.getCurrentUser();
        APIManager.getInstance().editProfile(new BaseCallback<User>(view.getBaseActivity()) {
            @Override
            public void onAPISuccess(User data) {
                user.setAccept_friend_request(!refuseFriendRequest);
                UserSession.saveUser(user);
                view.refreshFriendRequestState();
            }
        }, user.getNickname(), user.getProfile_pic_url(), user.isPush_notification(), refuseFriendRequest);
    }
}
