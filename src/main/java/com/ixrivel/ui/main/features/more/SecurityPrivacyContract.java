/*
 * The presenter reads the blocked count and saves the friend-request choice; the view receives the
 * count as text and a signal to redraw the switch.
 */
package com.ixrivel.ui.main.features.more;

import com.ixrivel.base.BaseActivity;

/** The security and privacy settings screen and its presenter. */
public interface SecurityPrivacyContract {

    interface SecurityPrivacyView {
        BaseActivity getBaseActivity();

        void setBlockedListContent(String blockedListCount);

        void refreshFriendRequestState();
    }

    interface Presenter {
        void refreshSettings();

        void updateFriendRequest(boolean refuseFriendRequest);
    }
}
