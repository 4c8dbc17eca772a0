/*
 * Loads the blocked-user list into the view and unblocks a user by id. The view is reloaded
 * through retry, which triggers a fresh list fetch.
 */
package com.ixrivel.ui.main.features.more;

import com.ixrivel.model.api.BlockedRecord;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;

import java.util.ArrayList;

/** Lists the blocked users (blacklist/list) and unblocks one (blacklist/unblock), then lists again. */
public class MoreBlockedUserPresenterImpl implements MoreBlockedUserContract.MoreBlockedUserPresenter {
    private final MoreBlockedUserContract.MoreBlockedUserView view;

    public MoreBlockedUserPresenterImpl(MoreBlockedUserContract.MoreBlockedUserView view) {
        this.view = view;
    }

    @Override
    public void fetchBlockedUsers() {
        APIManager.getInstance().getBlockList(new BaseCallback<ArrayList<BlockedRecord>>(view.getBaseActivity()) {
            @Override
            public void onAPISuccess(ArrayList<BlockedRecord> data) {
                // A null result becomes an empty list, so the view never receives null.
                view.showBlockedList(data == null ? new ArrayList<BlockedRecord>() : data);
            }
        });
    }

    @Override
    public void unblockUser(String userId) {
        APIManager.getInstance().unBlockUser(new BaseCallback<Object>(view.getBaseActivity()) {
            @Override
            public void onAPISuccess(Object data) {
                // Runs only after a successful unblock. The whole list is fetched again instead of
                // removing the row locally.
                view.retry();
            }
        }, userId);
    }
}
