/*
 * Shows the user's friends with a count, a searchable top bar and a list whose rows open a private
 * chat. It reuses the create-new-chat presenter: loadFriends runs once the activity is created,
 * refreshFriends runs each time the fragment is shown again, and searchFriends runs on every
 * change to the query. Results come back through showFriends, which updates the count and title,
 * sorts the list by name and hands it to the list view.
 */
package com.evrarix.ui.main.features.more;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evrarix.R;
import com.evrarix.base.BaseFragment;
import com.evrarix.helper.OnItemClickListener;
import com.evrarix.model.data.User;
import com.evrarix.ui.main.features.chat.create_new.CreateNewChatContract;
import com.evrarix.ui.main.features.chat.create_new.CreateNewChatPresenter;
import com.evrarix.view.widget.CustomTextView;
import com.evrarix.view.topbar.TopBarQueryListener;
import com.evrarix.view.topbar.TopBarView;
import com.evrarix.view.user_list.UserListRecyclerView;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

public class MoreFriendFragment extends BaseFragment implements CreateNewChatContract.View2 {

    @BindView(R.id.view_topbar) TopBarView view_topbar;
    @BindView(R.id.tv_friends_count) CustomTextView tv_friends_count;
    @BindView(R.id.view_friend_list) UserListRecyclerView view_friend_list;
    Unbinder unbinder;
    private CreateNewChatContract.Presenter presenter;

    // LifeCycle START =
    public static Fragment newInstance(){
        Fragment fragment = new MoreFriendFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_more_friend, container, false);
        // Created in onCreateView but first used in onActivityCreated, after bind has filled the
        // view fields.
        this.presenter = new CreateNewChatPresenter(this);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // initView runs before loadFriends so the zero counts and the listeners are in place
        // before any reply arrives.
        initView();
        presenter.loadFriends();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Called when a fragment transaction hides or shows this fragment; only becoming visible
        // triggers a refresh.
        if (!hidden) {
            presenter.refreshFriends();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    // LifeCycle END =

    // LOGIC START =

    @Override
    public void showFriends(ArrayList<User> friendList) {
        // The same size fills both the count text and the title format strings.
        tv_friends_count.setText(String.format(Locale.getDefault(),
                getString(R.string.more_my_friends_friends)
                , friendList.size()));

        view_topbar.setTitle(String.format(Locale.getDefault(),
                getString(R.string.more_my_friends_title)
                , friendList.size()));

        // Sorts friendList in place with String.compareTo, which is case-sensitive: "Zoe" comes
        // before "adam" because uppercase letters have lower char values.
        Collections.sort(friendList, new Comparator() {
            @Override
            public int compare(Object o, Object o1) {
                return compareByName((User)o, (User) o1);
            }

            public int compareByName(User s1, User s2) {
                return s1.getName().compareTo(s2.getName());
            }
        });

        // The sorted list itself is handed over, so row positions follow this name order.
        view_friend_list.setUserList(friendList);
    }
    // LOGIC END =

    private void initView(){

        // Both counts show zero until the first showFriends.
        tv_friends_count.setText(String.format(Locale.getDefault(),
                getString(R.string.more_my_friends_friends)
                , 0));

        view_topbar.setTitle(String.format(Locale.getDefault(),
                getString(R.string.more_my_friends_title)
                , 0));

        view_topbar.setTopBarOnQueryListener(new TopBarQueryListener(){
            @Override
            public void onQuerySubmitted(String query) {

            }

            @Override
            public void onQueryChanged(String newText) {
                // Every change to the text both asks the presenter to search and tells the list
                // the current text.
                presenter.searchFriends(newText);
                view_friend_list.setCurrentSearchText(newText);
            }
        });

        // FriendList On click to bring to chat screen
        view_friend_list.setListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // The list view turns the row position into a User, and that user's id and name
                // start the private chat.
                User friend = view_friend_list.getUser(pos);
                RongIM.getInstance().startPrivateChat(getHostContext(), friend.getUserId(), friend.getName());

            }
        });

    }
}
