/*
 * Shows a "create new" screen with four shortcut buttons, each pushing another screen onto the
 * activity's navigation container, above a searchable friend list. onCreateView inflates the
 * layout, builds the presenter and binds the views. onActivityCreated then wires the listeners and
 * asks the presenter to load friends. The view callback showFriends sets the count label, sorts
 * the list and hands it to the list view. Each query change goes to the presenter and to the list
 * and hides the shortcuts, and the friends are refreshed whenever the fragment is shown again.
 */
package com.ixrivel.ui.main.features.chat.create_new;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.OnItemClickListener;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.model.api.User;
import com.ixrivel.ui.main.features.chat.create_new.friend.AddNewFriendFragment;
import com.ixrivel.ui.main.features.chat.create_new.group.CreateNewGroupFragment;
import com.ixrivel.ui.main.features.chat.create_new_event.CreateEditNewEventFragment;
import com.ixrivel.ui.main.features.more.polling.create.CreateEditPollingFragment;
import com.ixrivel.view.ImageTextView;
import com.ixrivel.view.font.SourceSansTextView;
import com.ixrivel.view.topbar.TopBarView;
import com.ixrivel.view.topbar.TopBarQueryListener;
import com.ixrivel.view.user_list.UserListRecyclerView;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

public class CreateNewFragment extends BaseFragment implements CreateNewContract.CreateNewView  {

    public static Fragment newInstance() {
        return new CreateNewFragment();
    }

    @BindView(R.id.view_topbar) TopBarView view_topbar;
    @BindView(R.id.tv_add_new_friend) ImageTextView tv_add_new_friend;
    @BindView(R.id.tv_create_new_group) ImageTextView tv_create_new_group;
    @BindView(R.id.tv_create_new_event) ImageTextView tv_create_new_event;
    @BindView(R.id.tv_create_new_polling) ImageTextView tv_create_new_polling;
    @BindView(R.id.tv_friends_count) SourceSansTextView tv_friends_count;
    @BindView(R.id.view_friend_list) UserListRecyclerView view_friend_list;

    /**
     * Set in onCreateView and released in onDestroyView; the bound view fields are only usable
     * between those two calls.
     */
    Unbinder unbinder;
    private CreateNewContract.CreateNewPresenter presenter;

    public CreateNewFragment() { }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.frag_create_new, container, false);
        // A new presenter is built on every onCreateView, so a recreated view also gets a fresh
        // presenter.
        presenter = new CreateNewPresenterImpl(this);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here rather than in onCreateView, but after binding either way, because
        // setupListeners touches the bound views.
        setupListeners();
        presenter.loadFriends();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Fires on FragmentTransaction show/hide; friends are refreshed only when the fragment
        // becomes visible, not when it is hidden.
        if(!hidden) {
            presenter.refreshFriends();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view field, so nothing may touch them after this point.
        unbinder.unbind();
    }

    @OnClick({R.id.tv_add_new_friend, R.id.tv_create_new_group, R.id.tv_create_new_event, R.id.tv_create_new_polling})
    public void onViewClicked(View view) {
        // Each case pushes a new fragment instance onto the same navigation container; any other
        // id does nothing.
        switch (view.getId()) {
            case R.id.tv_add_new_friend:
                FragmentNavigator.pushFragment(getBaseActivity().getNavigationContainer(), AddNewFriendFragment.newInstance());
                break;
            case R.id.tv_create_new_group:
                FragmentNavigator.pushFragment(getBaseActivity().getNavigationContainer(), CreateNewGroupFragment.newInstance());
                break;
            case R.id.tv_create_new_event:
                FragmentNavigator.pushFragment(getBaseActivity().getNavigationContainer(), CreateEditNewEventFragment.createCalendarFragment(false,null, null, null, null));
                break;
            case R.id.tv_create_new_polling:
                FragmentNavigator.pushFragment(getBaseActivity().getNavigationContainer(), CreateEditPollingFragment.newInstance());
                break;
        }
    }

    @Override
    public void showFriends(ArrayList<User> friends) {
        // The count is taken before sorting and formatted with the device locale, e.g. a list of 3
        // friends puts 3 into the create_new_friends format string.
        tv_friends_count.setText(String.format(Locale.getDefault(), getString(R.string.create_new_friends), friends.size()));

        // Sorts the caller's list in place with case-sensitive String.compareTo, so "Zoe" sorts
        // before "adam"; each user's display-or-nick name must be non-null here.
        Collections.sort(friends, new Comparator<User>() {
            public int compare(User o1, User o2) {
                return o1.getDisplayNameOrNickName().compareTo(o2.getDisplayNameOrNickName());
            }
        });

        view_friend_list.setUserList(friends);
    }

    private void setupListeners() {
        // Seeds an empty list so the count label and the list start in their empty state before
        // any friends arrive.
        showFriends(new ArrayList<User>());

        // TopBar
        view_topbar.setTopBarOnQueryListener(new TopBarQueryListener() {
            @Override
            public void onQueryChange(String query) {
                presenter.filterFriends(query);
                view_friend_list.setCurrentSearchText(query);
                // The shortcuts show only while the query is empty: typing "a" hides all four, and
                // clearing the text brings them back.
                setButtonsVisibility(TextUtils.isEmpty(query) ? View.VISIBLE : View.GONE);
            }

            // Submitting does nothing because filtering already runs on every change.
            @Override
            public void onQuerySubmit(String query) {
                // Disable
            }
        });

        view_friend_list.setListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Looks the user up through the list view's current content, not through the list
                // last passed to showFriends.
                User user = view_friend_list.getUserAt(position);
                // RongIM opens a private chat with the user's id as the target and the
                // display-or-nick name as the title.
                RongIM.getInstance().startPrivateChat(getCurrentContext(), user.getUser_id(), user.getDisplayNameOrNickName());
            }
        });
    }

    /**
     * All four shortcuts always share one visibility value.
     */
    private void setButtonsVisibility(int visibility) {
        tv_add_new_friend.setVisibility(visibility);
        tv_create_new_group.setVisibility(visibility);
        tv_create_new_event.setVisibility(visibility);
        tv_create_new_polling.setVisibility(visibility);
    }
}
