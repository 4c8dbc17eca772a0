/*
 * Backs the group profile screen. loadGroupInfo fetches the group detail and loadGroupMembers
 * fetches the member list, and each pushes results to the view only while the fragment is still
 * attached. The member list is kept in this object, so getDisplayName, getMemberIds and
 * onMemberLongClick read the last load, and a removal reloads it. The view must be a Fragment,
 * since it is cast to one.
 */
package com.ixrivel.ui.main.features.chat.profile.group;

import android.support.v4.app.Fragment;

import com.ixrivel.helper.UserSession;
import com.ixrivel.model.api.GroupDetail;
import com.ixrivel.model.api.GroupMember;
import com.ixrivel.model.api.User;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/** Loads the group and its members; an admin may remove a member (long press). */
public class GroupProfilePresenterImpl implements GroupProfileContract.Presenter {
    private final GroupProfileContract.View view;
    private final Fragment fragment;
    private GroupDetail group;
    /**
     * Holds the members with user info from the last load, in server order; it stays empty until
     * loadGroupMembers succeeds.
     */
    private final ArrayList<GroupMember> members = new ArrayList<>();

    public GroupProfilePresenterImpl(GroupProfileContract.View view) {
        this.view = view;
        this.fragment = (Fragment) view;
    }

    @Override
    public void loadGroupInfo(String groupId) {
        view.setLoading(true);
        APIManager.getInstance().getGroupDetail(new BaseCallback<GroupDetail>(fragment.getActivity()) {
            @Override
            public void onAPISuccess(GroupDetail data) {
                // The detail is stored even after the fragment has gone, so getGroupDetail still
                // returns the latest result.
                group = data;
                if (fragment.isAdded()) {
                    view.setLoading(false);
                }
                if (fragment.isAdded() && data != null) {
                    view.showGroupIcon(data.getGroup_icon_url());
                    view.showGroupName(data.getName());
                    view.showContactName(data.getName());
                }
            }
        }, groupId, true);
    }

    @Override
    public void loadGroupMembers(String groupId) {
        APIManager.getInstance().getGroupMemberList(new BaseCallback<ArrayList<GroupMember>>(fragment.getActivity()) {
            @Override
            public void onAPISuccess(ArrayList<GroupMember> data) {
                members.clear();
                LinkedHashMap<User, Boolean> shown = new LinkedHashMap<>();
                for (GroupMember member : data) {
                    // Members without user info are dropped, so both the count and the list skip
                    // them.
                    if (member.getUser_info() != null) {
                        members.add(member);
                        // Role 1 marks an admin, which the view receives as true.
                        shown.put(member.getUser_info(), member.getRole() == 1);
                    }
                }
                if (fragment.isAdded()) {
                    view.showMemberCount(members.size());
                    view.showMembers(shown);
                }
            }
        }, groupId);
    }

    @Override
    public void fetchGroup(String groupId) {
        loadGroupInfo(groupId);
    }

    @Override
    public void fetchGroupMembers(String groupId) {
        loadGroupMembers(groupId);
    }

    @Override
    public String getDisplayName(String userId) {
        for (GroupMember member : members) {
            if (member.getUser_info().getUser_id().equals(userId)) {
                return member.getUser_info().getDisplayNameOrNickName();
            }
        }
        // When the id is not among the loaded members, the id itself is returned as the name.
        return userId;
    }

    @Override
    public GroupDetail getGroupDetail() {
        return group;
    }

    @Override
    public ArrayList<String> getMemberIds() {
        ArrayList<String> ids = new ArrayList<>();
        for (GroupMember member : members) {
            ids.add(member.getUser_info().getUser_id());
        }
        return ids;
    }

    /** Only an admin is offered the removal. */
    @Override
    public void onMemberLongClick(int index) {
        // The current user must be a loaded member with role 1. index must be a valid position in
        // the loaded member list, e.g. index 2 names the third member kept.
        String me = UserSession.getCurrentUser().getUser_id();
        for (GroupMember member : members) {
            if (member.getUser_info().getUser_id().equals(me) && member.getRole() == 1) {
                User user = members.get(index).getUser_info();
                view.confirmRemoveMember(user.getUser_id(), user.getDisplayNameOrNickName());
            }
        }
    }

    @Override
    public void removeMember(final String groupId, String userId) {
        APIManager.getInstance().removeGroupMember(new BaseCallback<Object>(fragment.getActivity()) {
            @Override
            public void onAPISuccess(Object data) {
                // After a removal, the list is reloaded only while the fragment is attached, which
                // refreshes both the count and the members.
                if (fragment.isAdded()) {
                    loadGroupMembers(groupId);
                }
            }
        }, groupId, userId);
    }
}
