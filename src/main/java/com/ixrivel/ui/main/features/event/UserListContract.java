/*
 * Declares one guest tab's view and presenter. The presenter loads with a tab code (10, 11 or any
 * other), filters by guest status and hands the result to onMembersLoaded; a tap on a guest leads
 * to openProfile or openFriendRequest.
 */
package com.ixrivel.ui.main.features.event;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.EventMember;
import com.ixrivel.model.api.FriendRequestUser;

import java.util.ArrayList;

/**
 * One tab of an event's guest list (going, not going, pending) and what a tap on a guest opens.
 */
public interface UserListContract {

    interface MemberListView {
        BaseActivity getBaseActivity();

        void onMembersLoaded(ArrayList<EventMember> loadedMembers);

        void openProfile(String userId);

        void startPrivateChat(String userId, String userName);

        void openFriendRequest(ArrayList<FriendRequestUser> userList);

        void confirmRemoveMember(String userNickname, String userId, boolean admin);
    }

    interface MemberListPresenter {
        /**
         * After a removal, listType is passed back to loadMembers, so the same tab reloads.
         */
        void loadMembers(String eventType, String eventId, int listType);

        void onMemberClicked(EventMember member, boolean isAdmin, String eventType, String eventId, int listType);

        void removeMember(String eventType, String eventId, String userId, int listType, boolean admin);
    }
}
