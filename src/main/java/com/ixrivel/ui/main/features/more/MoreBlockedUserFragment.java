/*
 * Lists the users the current user has blocked and lets each one be unblocked. onCreateView binds
 * the views, creates the presenter and starts a fetch. The presenter answers through
 * showBlockedList, which keeps the BlockedRecord list and shows the user from each record. An
 * unblock tap arrives as a ListItemEvent, whose position indexes into the kept records to find the
 * user id that is sent to presenter.unblockUser.
 */
package com.ixrivel.ui.main.features.more;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.model.event.ListItemEvent;
import com.ixrivel.model.api.BlockedRecord;
import com.ixrivel.model.api.User;
import com.ixrivel.view.topbar.BusinessTopBarView;
import com.ixrivel.view.user_list.UserListRecyclerView;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MoreBlockedUserFragment extends BaseFragment implements MoreBlockedUserContract.MoreBlockedUserView {

    public static Fragment newInstance() {
        return new MoreBlockedUserFragment();
    }


    @BindView(R.id.view_topbar)
    BusinessTopBarView view_topbar;
    @BindView(R.id.view_blocked_list)
    UserListRecyclerView view_blocked_list;

    Unbinder unbinder;
    private MoreBlockedUserContract.MoreBlockedUserPresenter presenter;
    /**
     * Kept in the same order as the users in view_blocked_list, because showBlockedList builds
     * that list one to one from these records; onMessageEvent relies on this to map a position
     * back to a record.
     */
    ArrayList<BlockedRecord> blockedRecords;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.frag_more_blocked_user, container, false);
        presenter = new MoreBlockedUserPresenterImpl(this);
        unbinder = ButterKnife.bind(this, view);

        loadBlockedUsers();

        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void loadBlockedUsers() {
        // Set before the fetch, so the flag is already in place whenever the list is filled.
        view_blocked_list.setShowUnblockButton(true);
        presenter.fetchBlockedUsers();
    }

    @Override
    public void showBlockedList(ArrayList<BlockedRecord> blockedList) {
        this.blockedRecords = blockedList;
        ArrayList<User> users = new ArrayList<>();
        // Example: records [A, B] give users [A's user, B's user], so list position 1 maps back to
        // blockedRecords.get(1).
        for (BlockedRecord blockedRecord : blockedList) {
            users.add(blockedRecord.getUser_info());
        }
        view_blocked_list.setUserList(users);
    }

    @Override
    public void retry() {
        // Repeats the same fetch as on creation; the unblock-button flag set in loadBlockedUsers
        // is not set again here.
        presenter.fetchBlockedUsers();

    }

    /**
     * POSTING runs this on the thread that posted the event. The event's position must be a valid
     * index into blockedRecords, or get throws IndexOutOfBoundsException.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(ListItemEvent event) {
        BlockedRecord blockedRecord = blockedRecords.get(event.getPosition());
        presenter.unblockUser(blockedRecord.getUser_info().getUser_id());
    }


}
