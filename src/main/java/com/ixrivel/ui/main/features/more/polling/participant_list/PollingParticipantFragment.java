/*
 * Displays one participant group as a list in which the current user and friends come first and
 * everyone else follows a section header. newInstance stores the users as a Serializable.
 * onCreateView binds the views, builds the adapter in setupViews and only then calls
 * updateAdapterData, which needs that adapter to exist. The adapter's data is a mixed list of User
 * objects and one header String. Tapping a row opens that user's profile unless it is the current
 * user.
 */
package com.ixrivel.ui.main.features.more.polling.participant_list;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.base.ScreenView;
import com.ixrivel.helper.UserSession;
import com.ixrivel.helper.OnItemClickListener;
import com.ixrivel.helper.util.RecyclerViewUtil;
import com.ixrivel.helper.util.UserNavigator;
import com.ixrivel.helper.util.LogUtil;
import com.ixrivel.model.api.User;
import com.ixrivel.ui.main.features.event.UserListRecyclerViewAdapter;
import com.ixrivel.view.EmptyViewRecyclerView;

import java.util.ArrayList;

public class PollingParticipantFragment extends BaseFragment implements ScreenView {

    private UserListRecyclerViewAdapter adapter;

    @BindView(R.id.rc_userList)
    EmptyViewRecyclerView rv_participant_list;
    @BindView(R.id.empty_view)
    View empty_view;

    /**
     * Holds User objects plus at most one header String, which is why its element type is Object.
     */
    private ArrayList<Object> adapterDataList = new ArrayList<>();
    private ArrayList<User> friends = new ArrayList<>();
    private ArrayList<User> friendsOfFriends = new ArrayList<>();
    private Unbinder unbinder;

    public static Fragment newInstance(ArrayList<User> userList) {
        Fragment fragment = new PollingParticipantFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("userList", userList);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frag_user_list, container, false);
        unbinder = ButterKnife.bind(this, v);
        // The cast relies on newInstance having stored an ArrayList of User under the same key.
        ArrayList<User> userList = (ArrayList<User>) getArguments().getSerializable("userList");
        LogUtil.log("PollingParticipantFragment onCreateView");
        LogUtil.log("PollingParticipantFragment userList : " + userList.size());
        setupViews();
        updateAdapterData(userList);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void setupViews() {
        LinearLayoutManager linearLayoutManager = RecyclerViewUtil.createLinearLayoutManager(getHostActivity());
        adapter = new UserListRecyclerViewAdapter(getHostActivity());
        rv_participant_list.setLayoutManager(linearLayoutManager);
        rv_participant_list.setAdapter(adapter);
        rv_participant_list.setEmptyView(empty_view);

        RecyclerViewUtil.addDivider(rv_participant_list, linearLayoutManager);
        RecyclerViewUtil.disableNestedScrolling(rv_participant_list);

        adapter.setClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                User userAt = (User) adapter.getItems().get(position);
                // Comparing by user id keeps a tap on the current user's own row from opening a
                // profile.
                if (!userAt.getUser_id().equals(UserSession.getCurrentUser().getUser_id())) {
                    UserNavigator.openUserProfile(getHostActivity(), userAt);
                }
            }
        });
    }

    private void updateAdapterData(ArrayList<User> userList) {
        // All three lists are cleared first, so a repeated call rebuilds the rows instead of
        // appending duplicates.
        adapterDataList.clear();
        friends.clear();
        friendsOfFriends.clear();

        // The current user and users with friendship "20" go first; everyone else is listed under a header
        for (User user : userList) {
            // A user goes below the header only when they are not the current user and their
            // friendship is null or any value other than "20"; for example, friendship "10" lands
            // in friendsOfFriends, while the current user stays in friends whatever their
            // friendship value.
            if (!user.getUser_id().equals(UserSession.getCurrentUser().getUser_id()) && (user.getFriendship() == null || !user.getFriendship().equals("20"))) {
                friendsOfFriends.add(user);
            } else {
                friends.add(user);
            }

        }
        adapterDataList.addAll(friends);
        // The header is added only when the second group is non-empty, so a list of friends alone
        // shows no header; two friends and one other user yield four rows: friend, friend, header,
        // other.
        if (friendsOfFriends.size() > 0) {
            adapterDataList.add(getString(R.string.participant_list_friends_of_friends));
            adapterDataList.addAll(friendsOfFriends);
        }
        LogUtil.log("adapterDataList : " + adapterDataList.size());
        adapter.updateItems(adapter.getItems(), adapterDataList);
    }
}
