/*
 * Fetches the signed-in user's incoming friend requests and passes them to the view. A request is
 * accepted by responding true to the sender's user id. After a successful accept, an event goes on
 * the default EventBus so subscribers refresh the request count, and the list is reloaded to show
 * the change.
 */
package com.ixrivel.ui.main.features.chat.friend_request;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.ixrivel.model.api.FriendRequest;
import com.ixrivel.model.event.UpdateFriendRequestCountEvent;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/** Loads the friend requests and accepts one; the chat tab's request count is then refreshed. */
public class FriendRequestPresenterImpl implements FriendRequestContract.FriendRequestPresenter {
    private final FriendRequestContract.FriendRequestView view;

    public FriendRequestPresenterImpl(FriendRequestContract.FriendRequestView view) {
        this.view = view;
    }

    @Override
    public void loadRequests() {
        // The view must be a Fragment; it supplies the activity and the attached check.
        final Fragment fragment = (Fragment) view;
        APIManager.getInstance().getFriendRequestList(new BaseCallback<ArrayList<FriendRequest>>(fragment.getActivity()) {
            @Override
            public void onAPISuccess(ArrayList<FriendRequest> requests) {
                if (fragment.isAdded()) {
                    // A null list is shown as empty, so the view never receives null.
                    view.showRequests(requests == null ? new ArrayList<FriendRequest>() : requests);
                }
            }
        }, true);
    }

    @Override
    public void acceptRequest(Activity activity, FriendRequest request) {
        // Uses the caller's activity for the callback, but the reload that follows still casts the
        // view to Fragment.
        APIManager.getInstance().respondFriendRequest(new BaseCallback<Object>(activity) {
            @Override
            public void onAPISuccess(Object data) {
                // Posted even if the fragment has left; only the reload's display is guarded by
                // the attached check.
                EventBus.getDefault().post(new UpdateFriendRequestCountEvent());
                loadRequests();
            }
        }, request.getUser_id(), true);
    }
}
