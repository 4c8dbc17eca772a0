/*
 * Shows one event participant list in a RecyclerView, choosing the participants by a list type
 * code (10, 11 or 12) that arrives with a ParticipantList. onCreateView reads the matching members
 * from the arguments, sets up the adapter, and splits the members into a leading block and a
 * headed friends-of-friends block in displayItems. A presenter created with each view does the
 * loading and handles selection, and calls back through the UserListView methods to refresh the
 * rows, open a profile, start a chat, send a friend request or confirm a removal. loadMembers asks
 * for a reload. showMembers takes the result, updates the matching count on the parent
 * EventParticipantListFragment and rebuilds the rows.
 */
package com.evrarix.ui.main.features.event;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evrarix.R;
import com.evrarix.base.BaseFragment;
import com.evrarix.helper.OnItemClickListener;
import com.evrarix.helper.SessionManager;
import com.evrarix.helper.util.FragmentNavigator;
import com.evrarix.helper.util.RecyclerViewUtil;
import com.evrarix.model.ParticipantList;
import com.evrarix.model.entity.CountedGuest;
import com.evrarix.model.entity.User;
import com.evrarix.model.entity.invite.ContactInvite;
import com.evrarix.ui.main.features.chat.friend_request.send.SendFriendRequestFragment;
import com.evrarix.ui.main.features.chat.profile.personal.PersonalProfileFragment;
import com.evrarix.view.EmptyRecyclerView;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 用戶列表界面
 */

public class UserListFragment extends BaseFragment implements ToDoListEntityProperties.UserListView {
    @BindView(R.id.rc_userList)
    EmptyRecyclerView rcUserList;
    @BindView(R.id.empty_view)
    View empty_view;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    /**
     * eventId, eventType and isAdmin are copied from the ParticipantList and stay unset when it is
     * null; they are passed with every presenter call.
     */
    private String eventId;
    private String eventType;
    private boolean isAdmin;
    private String selectedUserId;
    private UserListRecyclerViewAdapter adapter;
    private ToDoListEntityProperties.UserListPresenter presenter;
    /**
     * Rows as shown: directMembers, then, only if there are any, the header string followed by
     * friendsOfFriends. Click positions index into this list.
     */
    private ArrayList<Object> displayItems = new ArrayList<>();
    private CountedGuest selectedMember;
    /**
     * One of 10, 11 or 12, read from the "type" argument; it picks which participants are taken
     * and which parent count showMembers updates.
     */
    private int listType;
    Unbinder unbinder;
    /**
     * The full member set for this list type; directMembers and friendsOfFriends are rebuilt from
     * it on each buildDisplayItems call.
     */
    private ArrayList<CountedGuest> members = new ArrayList<>();
    private ArrayList<CountedGuest> directMembers = new ArrayList<>();
    private ArrayList<CountedGuest> friendsOfFriends = new ArrayList<>();

    /**
     * Stores the list and type as arguments so they are restored when the fragment is recreated;
     * onCreateView reads them back under the same keys "participantList" and "type".
     */
    public static Fragment newInstance(ParticipantList list, int listType) {
        UserListFragment fragment = new UserListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("participantList", list);
        bundle.putInt("type", listType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_user_list, container, false);
        unbinder = ButterKnife.bind(this, view);

        // A new presenter is created on every view creation, with this fragment as its view.
        presenter = new UserEntityProperties(this);
        // listType must be read before applyParticipantList, because its switch depends on it.
        listType = getArguments().getInt("type");

        ParticipantList list = (ParticipantList)getArguments().getSerializable("participantList");
        applyParticipantList(list);

        // The adapter must exist before buildDisplayItems, which pushes the rows into it.
        setupRecyclerView();
        buildDisplayItems(members);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings; rcUserList, empty_view and llRoot are null from here
        // until the next onCreateView.
        unbinder.unbind();
    }

	/**
	 * 依列表類型取出對應的參與者
     */
 	private void applyParticipantList(ParticipantList list) {

        // A null list leaves eventId, eventType, isAdmin and members as they were. For example,
        // listType 11 fills members from getFriendParticipants only.
        if (list != null) {
            this.eventId = list.getEventId();
            this.eventType = list.getEventType();
            this.isAdmin = list.isAdmin();

            // The members are replaced, not appended, so a recreated view does not repeat them.
            members.clear();
            // There is no default case, so any other type leaves members empty.
            switch (listType) {
                case 10:
                    members.addAll(list.getAllParticipants());
                    break;
                case 11:
                    members.addAll(list.getFriendParticipants());
                    break;
                case 12:
                    members.addAll(list.getRandomParticipants());
                    break;
            }
        }
    }

    /**
     * Creates a fresh adapter, attaches the layout manager, divider and empty view, and filters
     * row clicks before passing them to the presenter.
     */
    private void setupRecyclerView() {
        LinearLayoutManager myLayoutManager = RecyclerViewUtil.createLinearLayoutManager(getBaseActivity());
        adapter = new UserListRecyclerViewAdapter(getContext());
        rcUserList.setLayoutManager(myLayoutManager);
        rcUserList.setAdapter(adapter);
        rcUserList.setEmptyView(empty_view);

        RecyclerViewUtil.addDivider(rcUserList, myLayoutManager);
        RecyclerViewUtil.setNestedScrollingEnabledCompat(rcUserList);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The adapter position indexes displayItems directly. Only member rows have a
                // click binding, so the cast finds a CountedGuest as long as the adapter rows
                // mirror displayItems.
                selectedMember = (CountedGuest) displayItems.get(position);
                selectedUserId = selectedMember.getUser().getUserId();

                // Clicks on the signed-in user's own row and on deactivated users are ignored.
                if (!selectedUserId.equals(SessionManager.getInstance().getUserId())) {
                    if (!selectedMember.getUser().isDeactivated()) {
                        // For event type "1", any member with both ids present is passed on; for
                        // other types the member must also report isSelectable(). The presenter
                        // also receives the admin flag and the list type.
                        if (eventType.equals("1")) {
                            if (!TextUtils.isEmpty(eventId) && !TextUtils.isEmpty(selectedUserId)) {
                                presenter.onMemberSelected(selectedMember, isAdmin, eventType, eventId, listType);
                            }
                        }
                        else {

                            if (!TextUtils.isEmpty(eventId) && !TextUtils.isEmpty(selectedUserId) && selectedMember.isSelectable()) {
                                presenter.onMemberSelected(selectedMember, isAdmin, eventType, eventId, listType);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Rebuilds displayItems from scratch, so repeated calls never duplicate rows. Example: with
     * the current user A, a user B whose friend status is "20" and a user C with any other or null
     * status, the rows become A, B, header, C. Without C there is no header.
     */
    private void buildDisplayItems(ArrayList<CountedGuest> items) {

        displayItems.clear();
        directMembers.clear();
        friendsOfFriends.clear();

        // The current user and users with status "20" go first; everyone else is listed under the friends-of-friends header.
        for (CountedGuest item : items) {
            final User user = item.getUser();
            if (user.getUserId().equals(SessionManager.getInstance().getUserId()) ||
                    (user.getFriendStatus() != null && user.getFriendStatus().equals("20"))) {
                directMembers.add(item);
            }
            else {
                friendsOfFriends.add(item);
            }
        }

        // First, add associates.
        displayItems.addAll(directMembers);
        if (friendsOfFriends.size() > 0) {
            displayItems.add(getString(R.string.participant_list_friends_of_friends));
            displayItems.addAll(friendsOfFriends);
        }

        // Hands the base adapter its current list together with the new rows; this call is where
        // the new rows reach the adapter.
        adapter.updateItems(adapter.getItems(), displayItems);
    }

    /**
     * Presenter callback with freshly loaded members: it replaces the stored set, reports the
     * set's size to the parent's counter for this listType, and rebuilds the rows. Without an
     * EventParticipantListFragment parent, only the rows change.
     */
    @Override
    public void showMembers(ArrayList<CountedGuest> countedGuests) {

        members.clear();
        members.addAll(countedGuests);

        if (getParentFragment() != null && getParentFragment() instanceof EventParticipantListFragment) {
            EventParticipantListFragment parent = (EventParticipantListFragment)getParentFragment();

            switch (listType) {
                case 10:
                    parent.setAllCount(countedGuests.size());
                    break;
                case 11:
                    parent.setFriendCount(countedGuests.size());
                    break;
                case 12:
                    parent.setRandomCount(countedGuests.size());
                    break;
            }
        }

        buildDisplayItems(countedGuests);
    }

    /**
     * Pushes the profile screen for userId onto the main activity's content fragment manager.
     */
    @Override
    public void openProfile(String userId) {
        Fragment fragment = PersonalProfileFragment.newInstance(userId);
        FragmentNavigator.addFragment(getMainActivity().getContentFragmentManager(), fragment);
    }

    /**
     * Opens a RongIM private chat, titled with the display name the presenter resolves for userId.
     */
    @Override
    public void startChat(String userId) {
        RongIM.getInstance().startPrivateChat(getBaseActivity(), userId, presenter.getDisplayName(userId));
    }

    @Override
    public void showFriendRequest(ArrayList<ContactInvite> ciList) {
        Fragment fragment = SendFriendRequestFragment.newInstance(ciList, false);
        FragmentNavigator.addFragment(getMainActivity().getContentFragmentManager(), fragment);
    }

    /**
     * Asks before removing: only the dialog's confirm listener calls presenter.removeMember, using
     * this list's event and type. memberId and isDirectMember are final so the anonymous listener
     * can capture them.
     */
    @Override
    public void confirmRemoveMember(String userName, final String memberId, final boolean isDirectMember) {
        // The message is the remove-from-group template, filled in with userName using the
        // device's default locale.
        String content = String.format(
                Locale.getDefault(),
                getResources().getString(R.string.dialog_confirm_remove_from_group_content),
                userName
        );

        DialogInterface.OnClickListener onConfirm = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                presenter.removeMember(eventType, eventId, memberId, listType, isDirectMember);
            }
        };

        getBaseActivity().showConfirmDialog(content, onConfirm);
    }

    /**
     * Reloads this list's members through the presenter, using the eventType and eventId set by
     * applyParticipantList.
     */
    public void loadMembers() {
        presenter.loadMembers(eventType, eventId, listType);
    }
}
