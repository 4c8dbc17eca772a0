/*
 * The screen for choosing members of a new group: a top bar, a search field, a horizontal strip of
 * chosen participants and a friend list. onCreateView creates the presenter and binds the views.
 * onActivityCreated sets up the listeners and then loads friends, which arrive through showUsers.
 * Selection changes reach this fragment as EventBus events, such as those the participants adapter
 * posts, and the handlers keep the strip and friend list in step. Pressing next opens the group
 * info screen with the friend list's admin map.
 */
package com.evrarix.ui.main.features.chat.create_new.group;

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
import com.evrarix.base.BaseFragment2;
import com.evrarix.helper.util.FragmentNavigator;
import com.evrarix.model.entity.User;
import com.evrarix.model.event.AddUserEvent;
import com.evrarix.model.event.ParticipantSelection;
import com.evrarix.model.event.RemoveUserEvent;
import com.evrarix.ui.main.features.chat.create_new.CreateNewChatContract;
import com.evrarix.ui.main.features.chat.create_new.CreateNewChatPresenter;
import com.evrarix.ui.main.features.chat.create_new.group.info.CreateNewGroupInfoFragment;
import com.evrarix.view.CustomSearchView;
import com.evrarix.view.horizontal_participant_list.HorizontalParticipantList;
import com.evrarix.view.horizontal_participant_list.HorizontalParticipantListListener;
import com.evrarix.view.topbar.BusinessTopBarView;
import com.evrarix.view.topbar.TopBarClickListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CreateNewGroupFragment extends BaseFragment2 implements CreateNewChatContract.View2, CreateNewGroupContract.View {

    @BindView(R.id.view_topbar)
    public BusinessTopBarView view_topbar;

    @BindView(R.id.view_search)
    public CustomSearchView view_search;

    @BindView(R.id.view_participant_list)
    public HorizontalParticipantList view_participant_list;

    @BindView(R.id.view_friend_list)
    public FriendListView view_friend_list;

    Unbinder unbinder;

    private CreateNewGroupContract.Presenter presenter;

    public static Fragment newInstance() {
        return new CreateNewGroupFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.frag_create_new_group, container, false);

        // Created before binding; onActivityCreated reaches it through getPresenter, which expects
        // a CreateNewChatPresenter.
        presenter = new CreateNewGroupPresenter(this);

        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Listeners are set up before friends load, so the friend list is configured before data
        // arrives.
        setupListeners();

        getPresenter().loadFriends();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Nulls the bound fields; event handlers that run after this would find null views.
        unbinder.unbind();
    }

    @Override
    public void showUsers(ArrayList<User> users) {
        view_friend_list.setUserList(users);
    }

    public void setupListeners() {
        // The friend list here shows no sticky index.
        view_friend_list.setDisableStickyIndex(true);


        view_topbar.setTopBarOnClickListener(new TopBarClickListener() {
            @Override
            public void onNextClick(int position, View view) {
                // The keyboard is hidden first, so it does not stay over the next screen.
                getMainHost().hideKeyboard();

                // The admin map is read when next is pressed, so it reflects the selection at that
                // moment.
                FragmentNavigator.addFragment(getMainHost().getActivity(),
                        CreateNewGroupInfoFragment.newInstance(view_friend_list.getAdminHashMap()));
            }
        });

        view_search.setListener(new CustomSearchView.SearchTextListener() {
            @Override
            public void onSearchTextChanged(String str) {
                // The presenter filters the friends, and the list is also given the text, for use
                // when it redraws rows.
                getPresenter().filterFriends(str);

                view_friend_list.setCurrentSearchText(str);
            }
        });

        view_participant_list.setListener(new HorizontalParticipantListListener() {
            @Override
            public void onParticipantRemoved(int position) {
                // After a removal from the strip, the description's visibility is updated first,
                // because updateRightText reads it.
                view_participant_list.updateDescVisibility();

                updateRightText();
            }
        });
    }

    public void updateRightText() {
        // The top bar shows the next label only while the add description is hidden; otherwise the
        // right text is empty, so nothing is offered as next.
        view_topbar.setRightText(view_participant_list.isAddDescHidden() ? getString(R.string.create_new_group_next) : "");
    }

    private CreateNewChatPresenter getPresenter() {
        // The stored presenter is created as a CreateNewGroupPresenter; this cast assumes that
        // type is a CreateNewChatPresenter.
        return (CreateNewChatPresenter) presenter;
    }

    /**
     * ThreadMode.MAIN delivers events on the main thread, so these handlers may change views
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddUserEvent(AddUserEvent addUserEvent) {
        view_participant_list.addParticipant(addUserEvent.getUser());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemoveUserEvent(RemoveUserEvent removeUserEvent) {
        // A removal that came from the friend list puts the user back into that list; any other
        // removal, such as the adapter's false flag, takes the user out of the strip.
        if (removeUserEvent.isFromFriendList()) {
            view_friend_list.restoreFriend(removeUserEvent.getUser());
        } else {
            view_participant_list.removeParticipant(removeUserEvent.getUser());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddParticipantsUpdateAdminEvent(ParticipantSelection participantSelection) {
        // The event carries the whole selection map, so the strip can redraw its admin highlights
        // from it.
        view_participant_list.updateHighlights(participantSelection);
    }
}
