/*
 * Fetches an event's whole guest list and keeps only the guests whose status matches the tab. A
 * click branches on the friendship code. A removal sends the request and then reloads the same tab
 * through loadMembers, so the removed guest drops out of the shown list.
 */
package com.ixrivel.ui.main.features.event;

import com.ixrivel.model.api.EventMember;
import com.ixrivel.model.api.FriendRequestUser;
import com.ixrivel.model.api.User;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;

import java.util.ArrayList;

/**
 * Loads an event's guests of one tab (10 going, 11 not going, 12 pending, by the guest's status
 * 2, 3 and 1) and opens a friend's profile or a friend request for anyone else.
 */
public class UserListPresenter implements UserListContract.MemberListPresenter {

    private final UserListContract.MemberListView view;

    public UserListPresenter(UserListContract.MemberListView view) {
        this.view = view;
    }

    @Override
    public void loadMembers(String eventType, String eventId, final int listType) {
        APIManager.getInstance().getEventMember(new BaseCallback<ArrayList<EventMember>>(view.getBaseActivity()) {
            @Override
            public void onAPISuccess(ArrayList<EventMember> members) {
                // 10 maps to status 2 and 11 to status 3; every other code, not only 12, maps to
                // 1, so for example listType 0 shows pending guests.
                int wanted = listType == 10 ? 2 : listType == 11 ? 3 : 1;
                ArrayList<EventMember> shown = new ArrayList<>();
                for (EventMember member : members) {
                    // Guests keep the server's order, and an empty result still reaches the view
                    // as an empty list.
                    if (member.getEvent_user_status() == wanted) shown.add(member);
                }
                view.onMembersLoaded(shown);
            }
        }, eventType, eventId, false);
    }

    @Override
    public void onMemberClicked(EventMember member, boolean isAdmin, String eventType, String eventId, int listType) {
        User user = member.getUser_info();
        // friendship "20" is a friend
        if ("20".equals(user.getFriendship())) {
            view.openProfile(user.getUser_id());
        } else {
            // Anyone who is not a friend is wrapped in a one-item request list with their id and
            // display or nick name.
            ArrayList<FriendRequestUser> users = new ArrayList<>();
            users.add(new FriendRequestUser(user.getUser_id(), user.getDisplayNameOrNickName()));
            view.openFriendRequest(users);
        }
    }

    @Override
    public void removeMember(final String eventType, final String eventId, String userId, final int listType, boolean admin) {
        APIManager.getInstance().removeEventParticipant(new BaseCallback<Object>(view.getBaseActivity()) {
            @Override
            public void onAPISuccess(Object nothing) {
                // The reload uses the same tab code, so the view refreshes the tab it is showing.
                loadMembers(eventType, eventId, listType);
            }
        }, eventType, eventId, userId);
    }
}
