package com.ixrivel.ui.main.features.more;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.BlockedRecord;

import java.util.ArrayList;

/** The blocked-users list and its presenter. */
public interface MoreBlockedUserContract {

    interface MoreBlockedUserView {
        BaseActivity getBaseActivity();

        void showBlockedList(ArrayList<BlockedRecord> blockedList);

        /** Loads the list again (after an unblock). */
        void retry();
    }

    interface MoreBlockedUserPresenter {
        void fetchBlockedUsers();

        void unblockUser(String userId);
    }
}
