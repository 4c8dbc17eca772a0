/*
 * Shows one of an event's participant lists as rows, split into a first group and a headed second
 * group. newInstance packs the participant list and a list code into the arguments, and
 * onCreateView reads them back. It then takes the matching member list, sets up the recycler view
 * and fills it through refreshList. Row clicks are filtered here and passed to the presenter,
 * which is given this fragment as its view. The view callbacks below open screens, confirm
 * removals, or take a fresh member list in onMembersLoaded and rebuild the rows.
 */
package com.ixrivel.ui.main.features.event;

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

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.OnItemClickListener;
import com.ixrivel.helper.UserSession;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.helper.util.RecyclerViewUtil;
import com.ixrivel.model.EventParticipantList;
import com.ixrivel.model.api.EventMember;
import com.ixrivel.model.api.User;
import com.ixrivel.model.api.FriendRequestUser;
import com.ixrivel.ui.main.features.chat.friend_request.send.SendFriendRequestFragment;
import com.ixrivel.ui.main.features.chat.profile.personal.PersonalProfileFragment;
import com.ixrivel.view.EmptyViewRecyclerView;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.Locale;

public class UserListFragment extends BaseFragment implements UserListContract.MemberListView {

    /**
     * Set by ButterKnife.bind in onCreateView and used in onDestroyView to null the bound view
     * fields again.
     */
    Unbinder binder;

    @BindView(R.id.rc_userList)
    EmptyViewRecyclerView rcUserList;
    @BindView(R.id.empty_view)
    View empty_view;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    /**
     * List code read from the arguments. It picks the source list and the count reported to the
     * parent, and it is passed to every presenter call.
     */
    private int listType;
    private UserListRecyclerViewAdapter adapter;
    private UserListContract.MemberListPresenter presenter;
    /**
     * Row last clicked. It is overwritten on every click, including clicks that are then ignored.
     */
    private EventMember selectedMember;
    private String eventId;
    private String eventType;
    private String selectedUserId;

    /**
     * Rows handed to the adapter: EventMember objects plus at most one String header. Click
     * positions index into this list.
     */
    private ArrayList<Object> displayList = new ArrayList<>();

    /**
     * Members of the chosen list, which refreshList reads when the view is created.
     * onMembersLoaded replaces its contents.
     */
    private ArrayList<EventMember> members = new ArrayList<>();
    /**
     * Buckets refilled on each refreshList call. They are cleared first so that a second refresh
     * does not add members twice.
     */
    private ArrayList<EventMember> friendMembers = new ArrayList<>();
    private ArrayList<EventMember> friendsOfFriends = new ArrayList<>();

    private boolean isAdmin;

    public UserListFragment() {

    }

    /**
     * The keys "participantList" and "type" must match what onCreateView reads. The list goes in
     * as a Serializable.
     */
    public static Fragment newInstance(EventParticipantList eventParticipantList, int type) {
        Fragment fragment = new UserListFragment();

        Bundle args = new Bundle();
        args.putSerializable("participantList", eventParticipantList);
        args.putInt("type", type);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.frag_user_list, container, false);
        binder = ButterKnife.bind(this, view);

        presenter = new UserListPresenter(this);

        // listType must be read before setParticipantList, whose switch uses it to choose the
        // list. Read afterwards, it would still be 0, the default branch would run and members
        // would stay empty.
        listType = getArguments().getInt("type");

        setParticipantList((EventParticipantList) getArguments().getSerializable("participantList"));

        // The adapter created here must exist before refreshList, which hands it the rows.
        setupRecyclerView();

        refreshList(members);

        return view;
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
        // Nulls rcUserList, empty_view and llRoot. A second unbind on the same binding throws
        // IllegalStateException.
        binder.unbind();
    }

    /**
     * Receives EventParticipantList object and initializes the list associated with this fragment.
     */
    private void setParticipantList(EventParticipantList eventParticipantList) {

        // With a null list, eventId, eventType and isAdmin keep their defaults and members stays
        // empty.
        if (eventParticipantList != null) {

            eventId = eventParticipantList.getEvent_id();
            eventType = eventParticipantList.getEvent_type();
            isAdmin = eventParticipantList.isEventAdmin();

            // 10 takes the going list, 11 the not-going list and 12 the pending list. The same
            // codes choose which count onMembersLoaded reports. The members are replaced, not
            // appended, so a recreated view does not repeat them.
            members.clear();
            switch (listType) {
            case 10:
                members.addAll(eventParticipantList.getGoingList());
                break;
            case 11:
                members.addAll(eventParticipantList.getNotGoingList());
                break;
            case 12:
                members.addAll(eventParticipantList.getPendingList());
                break;
            default:
                break;
            }
        }
    }

    private void setupRecyclerView() {

        LinearLayoutManager linearLayoutManager = RecyclerViewUtil.createLinearLayoutManager(getBaseActivity());
        adapter = new UserListRecyclerViewAdapter(getContext());
        rcUserList.setLayoutManager(linearLayoutManager);
        rcUserList.setAdapter(adapter);
        rcUserList.setEmptyView(empty_view);
        RecyclerViewUtil.addDivider(rcUserList, linearLayoutManager);
        RecyclerViewUtil.disableNestedScrolling(rcUserList);

        adapter.setClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(int position) {

                // The cast holds because only member rows forward clicks; the header row's holder
                // has no click handling. The position matches displayList only while the adapter
                // holds the same rows in the same order.
                selectedMember = (EventMember) displayList.get(position);

                selectedUserId = selectedMember.getUser_info().getUser_id();

                // Clicks on the current user's own row or on a guest's row are ignored.
                if (selectedUserId.equals(UserSession.getCurrentUser().getUser_id()) || selectedMember
                        .getUser_info().isGuest()) {

                    return;
                }

                // For event type "1", a member with a non-empty event id and user id is passed on.
                // For other types, getShare_track must also be true.
                if (eventType.equals("1")) {

                    if (!TextUtils.isEmpty(eventId) && !TextUtils.isEmpty(selectedUserId)) {
                        presenter
                                .onMemberClicked(selectedMember, isAdmin, eventType, eventId, listType);
                    }
                } else {
                    if (!TextUtils.isEmpty(eventId) && !TextUtils.isEmpty(selectedUserId)
                            && selectedMember.getShare_track()) {
                        presenter
                                .onMemberClicked(selectedMember, isAdmin, eventType, eventId, listType);
                    }
                }
            }
        });
    }

    /**
     * Rebuilds the display list: the current user and members with friendship "20" first,
     * then a header followed by all other members.
     */
    private void refreshList(ArrayList<EventMember> users) {

        displayList.clear();
        friendMembers.clear();
        friendsOfFriends.clear();

        // Example: users [me, A with friendship "20", B with null friendship] give displayList
        // [me, A, header, B]. The current user lands in the first group whatever its friendship
        // value is.
        for (EventMember m : users) {

            User user = m.getUser_info();
            if (!user.getUser_id().equals(UserSession.getCurrentUser().getUser_id())) {

                if (user.getFriendship() != null && user.getFriendship()
                        .equals("20")) {
                    friendMembers.add(m);
                } else {
                    friendsOfFriends.add(m);
                }
            } else {
                friendMembers.add(m);
            }
        }

        displayList.addAll(friendMembers);

        // The header string is added only when the second group is non-empty, so a list with only
        // first-group members has no header row.
        if (friendsOfFriends.size() > 0) {
            displayList.add(getString(R.string.participant_list_friends_of_friends));
            displayList.addAll(friendsOfFriends);
        }

        // The adapter receives both its current items and the new rows.
        adapter.updateItems(adapter.getItems(), displayList);
    }

    @Override
    public void onMembersLoaded(ArrayList<EventMember> loadedMembers) {

        members.clear();
        members.addAll(loadedMembers);

        // The count goes to the parent only when this fragment is nested in an
        // EventParticipantListFragment. The size counts every loaded member, the current user
        // included.
        if (getParentFragment() != null
                && getParentFragment() instanceof EventParticipantListFragment) {

            EventParticipantListFragment p = (EventParticipantListFragment) getParentFragment();

            switch (listType) {
            case 10:
                p.showGoingCount(loadedMembers.size());
                break;
            case 11:
                p.showNotGoingCount(loadedMembers.size());
                break;
            case 12:
                p.showPendingCount(loadedMembers.size());
                break;
            default:
                break;
            }
        }

        refreshList(loadedMembers);
    }

    @Override
    public void openProfile(String userId) {
        // Adds the profile screen on the host activity's content fragment manager for the given
        // user id.
        FragmentNavigator
                .addFragment(getHostActivity().getContentFragmentManager(), PersonalProfileFragment.newInstance(userId));
    }

    @Override
    public void startPrivateChat(String userId, String userName) {
        RongIM.getInstance().startPrivateChat(getBaseActivity(), userId, userName);
    }

    @Override
    public void openFriendRequest(ArrayList<FriendRequestUser> userList) {

        FragmentNavigator.addFragment(getHostActivity().getContentFragmentManager(),
                SendFriendRequestFragment.newInstance(userList, false));
    }

    @Override
    public void confirmRemoveMember(String userNickname, final String userId, final boolean admin) {

        // The nickname fills the format placeholder of the confirmation text, using the device's
        // default locale.
        String content = String
                .format(Locale.getDefault(),
                        getResources()
                                .getString(R.string.dialog_confirm_remove_from_group_content),
                        userNickname);

        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The removal request runs only from the dialog's listener. It uses this
                // fragment's event type, event id and list code, plus the user id and admin flag
                // captured when the dialog was built.
                presenter
                        .removeMember(eventType, eventId, userId, listType, admin);
            }
        };

        getBaseActivity().showConfirmDialog(content, listener);
    }

    public void reload() {
        // Uses the event type and id read in setParticipantList; the list code selects which list
        // is reloaded.
        presenter.loadMembers(eventType, eventId, listType);
    }
}
