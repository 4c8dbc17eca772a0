/*
 * Defines the two sides of the group profile screen. The View only renders what it is told (icon,
 * name, member count, members, loading state) and opens other screens. The Presenter loads the
 * group and its member list and decides who may remove members.
 */
package com.ixrivel.ui.main.features.chat.profile.group;

import com.ixrivel.model.api.FriendRequestUser;
import com.ixrivel.model.api.GroupDetail;
import com.ixrivel.model.api.User;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/** A group's profile: name, icon, members (with admins), removing a member. */
public interface GroupProfileContract {

    interface View {
        void showGroupIcon(String iconUrl);

        void showGroupName(String groupName);

        void showMemberCount(int memberCount);

        /**
         * Each user maps to true when that member is a group admin, and the map keeps the order
         * the members were given in.
         */
        void showMembers(LinkedHashMap<User, Boolean> memberList);

        void setLoading(boolean isLoading);

        void openPersonalProfile(String userId);

        void startPrivateChat(String userId);

        void confirmRemoveMember(String userId, String displayName);

        void showContactName(String name);

        void showContactAlias(String alias);

        void showContactStatus(String status);

        void openSendFriendRequest(ArrayList<FriendRequestUser> userList);
    }

    interface Presenter {
        void loadGroupInfo(String groupId);

        void loadGroupMembers(String groupId);

        void fetchGroup(String groupId);

        void fetchGroupMembers(String groupId);

        String getDisplayName(String userId);

        GroupDetail getGroupDetail();

        ArrayList<String> getMemberIds();

        /**
         * index is a position in the member list as it was last loaded.
         */
        void onMemberLongClick(int index);

        void removeMember(String groupId, String userId);
    }
}
