/*
 * Shows the current user's friends with a count, a search box and a list where a tap opens a chat.
 * It reuses the chat create-new contract and presenter. loadFriends runs once the activity is
 * created, refreshFriends runs each time the fragment is shown again, and search runs on a
 * submitted query. Results come back through showFriends, which updates the count and title and
 * shows the list sorted by name. Tapping a row starts a private chat with that user through
 * RongIM.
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
import com.ixrivel.helper.OnItemClickListener;
import com.ixrivel.model.api.User;
import com.ixrivel.ui.main.features.chat.create_new.CreateNewContract;
import com.ixrivel.ui.main.features.chat.create_new.CreateNewPresenterImpl;
import com.ixrivel.view.font.SourceSansTextView;
import com.ixrivel.view.topbar.TopBarQueryListener;
import com.ixrivel.view.topbar.TopBarView;
import com.ixrivel.view.user_list.UserListRecyclerView;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

public class MoreFriendFragment extends BaseFragment implements CreateNewContract.CreateNewView {

    public static Fragment newInstance() {
        return new MoreFriendFragment();
    }

    @BindView(R.id.view_topbar)
    TopBarView view_topbar;
    @BindView(R.id.tv_friends_count)
    SourceSansTextView tv_friends_count;
    @BindView(R.id.view_friend_list)
    UserListRecyclerView view_friend_list;

    Unbinder unbinder;
    private CreateNewContract.CreateNewPresenter presenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.frag_more_friend, container, false);
        // This presenter belongs to the chat create-new feature and is used here to load, refresh
        // and search friends.
        presenter = new CreateNewPresenterImpl(this);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initViews writes the zero placeholders and listeners before loadFriends starts, so an
        // early showFriends result is not overwritten by those zeros.
        initViews();
        presenter.loadFriends();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden)
            presenter.refreshFriends();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void showFriends(ArrayList<User> friends) {
        // Example: with 3 friends, both format strings receive 3, one for the count text and one
        // for the top bar title.
        int friendCount = friends.size();
        tv_friends_count.setText(String.format(Locale.getDefault(), getString(R.string.more_my_friends_friends), friendCount));
        view_topbar.setTitle(String.format(Locale.getDefault(), getString(R.string.more_my_friends_title), friendCount));
        // Sorts the list passed in, in place, so the caller's ArrayList is reordered too.
        // String.compareTo is case-sensitive and compares character codes, so "Zoe" sorts before
        // "adam".
        Collections.sort(friends, new Comparator<User>() {
            @Override
            public int compare(User user, User other) {
                return compareByDisplayName(user, other);
            }

            public int compareByDisplayName(User user, User other) {
                return user.getDisplayNameOrNickName().compareTo(other.getDisplayNameOrNickName());
            }
        });


        view_friend_list.setUserList(friends);

    }

    private void initViews() {
        tv_friends_count.setText(String.format(Locale.getDefault(), getString(R.string.more_my_friends_friends), 0));
        view_topbar.setTitle(String.format(Locale.getDefault(), getString(R.string.more_my_friends_title), 0));
        view_topbar.setTopBarOnQueryListener(new TopBarQueryListener() {
            @Override
            public void onQuerySubmit(String query) {
                // Filtering happens only on submit. onQueryChange is empty, so typing alone
                // changes nothing.
                presenter.search(query);
                view_friend_list.setCurrentSearchText(query);
            }

            @Override
            public void onQueryChange(String newText) {
            }
        });


        view_friend_list.setListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position is resolved through the list view itself, so it refers to the order
                // currently shown there.
                final User userAt = view_friend_list.getUserAt(position);
                RongIM.getInstance().startPrivateChat(getCurrentContext(), userAt.getUser_id(), userAt.getDisplayNameOrNickName());
            }
        });
    }


}
