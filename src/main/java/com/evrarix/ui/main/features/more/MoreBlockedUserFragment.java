/*
 * Lists blocked users and lets each one be unblocked. On view creation it turns on the list's
 * unblock button and asks the presenter for the blocked users. showBlockedUsers keeps the
 * BlockedUser list and shows the wrapped User objects in the same order. An UnblockUserEvent
 * carries a row position, which is looked up in the kept list to find the user id sent to the
 * presenter; reload fetches the list again.
 */
package com.evrarix.ui.main.features.more;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evrarix.R;
import com.evrarix.base.BaseFragment;
import com.evrarix.bus.event.UnblockUserEvent;
import com.evrarix.model.data.BlockedUser;
import com.evrarix.model.data.User;
import com.evrarix.view.topbar.BusinessTopBarView;
import com.evrarix.view.user_list.UserListRecyclerView;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MoreBlockedUserFragment extends BaseFragment implements BlockedUserContract.View2 {

    @BindView(R.id.view_topbar) BusinessTopBarView view_topbar;
    @BindView(R.id.view_blocked_list) UserListRecyclerView view_blocked_list;
    Unbinder unbinder;
    /**
     * Kept in the same order as the displayed users, so a row position from the list indexes
     * straight into it; it is null until the first showBlockedUsers.
     */
    ArrayList<BlockedUser> blockedUsers;
    private BlockedUserContract.Presenter presenter;

    // LifeCycle START =
    public static Fragment newInstance(){
        Fragment fragment = new MoreBlockedUserFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_more_blocked_user, container, false);
        this.presenter = new BlockedUserPresenter(this);
        unbinder = ButterKnife.bind(this, rootView);

        loadBlockedUsers();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    // LifeCycle END =

    // Init START =

    private void loadBlockedUsers(){
        // Enables the list's unblock button before any data is requested.
        view_blocked_list.setShowUnblockButton(true);
        presenter.fetchBlockedUsers();
    }

    // Init END =

    @Override
    public void showBlockedUsers(ArrayList<BlockedUser> blockedUsers) {
        this.blockedUsers = blockedUsers;

        ArrayList<User> users = new ArrayList<>();
        // Order is preserved, so row i shows blockedUsers.get(i).getUser().
        for (BlockedUser user : blockedUsers) {
            users.add(user.getUser());
        }
        view_blocked_list.setUserList(users);
    }

    // Blocked user reload
    @Override
    public void reload() {
        presenter.fetchBlockedUsers();
    }

    // EventBus START =

    /**
     * Unblocks the user at the position carried by the event.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(UnblockUserEvent event) {

        // Get user
        BlockedUser user = blockedUsers.get(event.getPosition());
        // The event position must lie within blockedUsers; only the user's id is sent to the
        // presenter.
        presenter.unblockUser(user.getUser().getUserId());

    }

    // EventBus END =
}
