/*
 * Screen for choosing friends to put in a new group. After binding, it wires the top bar, search
 * box and horizontal participant list, then asks the presenter to load friends, which arrive
 * through showUserList. Selection changes travel over EventBus. The friend list's adapter posts
 * add, remove and admin events, and the @Subscribe handlers here mirror them onto the horizontal
 * list. Removals that carry the horizontal-list flag are applied to the friend list instead. A
 * top-bar tap passes the friend list's selection map to CreateNewGroupInfoFragment.
 */
package com.ixrivel.ui.main.features.chat.create_new.group;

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
import com.ixrivel.base.BaseMvpFragment;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.model.api.User;
import com.ixrivel.model.event.AddParticipantsUpdateAdminEvent;
import com.ixrivel.model.event.AddUserEvent;
import com.ixrivel.model.event.RemoveUserEvent;
import com.ixrivel.ui.main.features.chat.create_new.CreateNewContract;
import com.ixrivel.ui.main.features.chat.create_new.CreateNewPresenterImpl;
import com.ixrivel.ui.main.features.chat.create_new.group.info.CreateNewGroupInfoFragment;
import com.ixrivel.view.CustomSearchView;
import com.ixrivel.view.horizontal_participant_list.HorizontalParticipantList;
import com.ixrivel.view.horizontal_participant_list.ParticipantListListener;
import com.ixrivel.view.topbar.BusinessTopBarView;
import com.ixrivel.view.topbar.TopBarClickListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CreateNewGroupFragment extends BaseMvpFragment implements CreateNewContract.CreateNewView, CreateNewGroupContract.View {
    public static Fragment newInstance() {
        return new CreateNewGroupFragment();
    }

    Unbinder unbinder;

    private CreateNewGroupContract.Presenter presenter;

    @BindView(R.id.view_topbar)
    public BusinessTopBarView view_topbar;

    @BindView(R.id.view_search)
    public CustomSearchView view_search;

    @BindView(R.id.view_participant_list)
    public HorizontalParticipantList view_participant_list;

    @BindView(R.id.view_friend_list)
    public AddParticipantsRecyclerView view_friend_list;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_create_new_group, container, false);
        // The presenter gets this fragment as its view; getPresenter later casts it to reach
        // loadFriends and search.
        presenter = new CreateNewGroupPresenterImpl(this);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Listeners are attached before the load, so the first results land in a list that is
        // already configured.
        initListeners();
        getPresenter().loadFriends();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void showUserList(ArrayList<User> UserList) {
        view_friend_list.setUserList(UserList);
    }

    public void initListeners() {
        view_friend_list.setDisableStickyIndex(true);

        view_topbar.setTopBarOnClickListener(new TopBarClickListener() {
            @Override
            public void onTopBarClick(int position, View clickedView) {
                // The clicked position is not checked, so each top-bar click reported here hides
                // the keyboard and opens the info screen with the current selection map.
                getMainActivity().hideKeyboard();
                FragmentNavigator.navigateTo(
                        getMainActivity().getCurrentFragment(), CreateNewGroupInfoFragment.newInstance(view_friend_list.getAdminHashMap())
                );
            }
        });

        view_search.setListener(new CustomSearchView.TextChangeListener() {
            @Override
            public void onSearchTextChanged(String keyword) {
                getPresenter().search(keyword);
                view_friend_list.setCurrentSearchText(keyword);
            }
        });

        view_participant_list.setListener(new ParticipantListListener() {
            @Override
            public void onItemCountChanged(int size) {
                // Runs whenever the participant count changes, so the description and the Next
                // label follow each add or remove.
                view_participant_list.refreshDesc();
                updateNextButton();
            }
        });
    }

    public void updateNextButton() {
        // An empty string clears the right text. For example, while the add description is still
        // shown, the top bar shows no Next label.
        view_topbar.setRightText(view_participant_list.isAddDescHidden() ? getString(R.string.create_new_group_next) : "");
    }

    private CreateNewPresenterImpl getPresenter() {
        return (CreateNewPresenterImpl) presenter;
    }

    /**
     * ThreadMode.MAIN delivers each handler on the UI thread, so the views can be changed
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddUserEvent(AddUserEvent event) {
        view_participant_list.addUser(event.getUser());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemoveUserEvent(RemoveUserEvent event) {
        // A removal posted by the friend list adapter carries false and is applied to the
        // horizontal list; one carrying true unchecks the row in the friend list instead.
        if (event.isFromHorizontalList()) {
            view_friend_list.removeUser(event.getUser());
        } else {
            view_participant_list.removeUser(event.getUser());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddParticipantsUpdateAdminEvent(AddParticipantsUpdateAdminEvent event) {
        // The event carries the adapter's map and the user whose admin flag changed.
        view_participant_list.updateAdmins(event);
    }
}
