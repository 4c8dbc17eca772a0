/*
 * Keeps the last loaded member list as a cache, and filterMembers works on that cache rather than
 * the server. Calling filterMembers before a load has answered shows an empty list.
 */
package com.ixrivel.ui.main.features.event.assign_to.group;

import com.ixrivel.model.api.GroupMember;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Loads the group's members once (ticking the given receivers) and filters them by name.
 */
public class ToDoListAssignToGroupPresenter implements ToDoListAssignToGroupContract.Presenter {

    private final ToDoListAssignToGroupContract.View view;
    /**
     * Replaced whole on each successful load.
     */
    private final ArrayList<GroupMember> members = new ArrayList<>();

    public ToDoListAssignToGroupPresenter(ToDoListAssignToGroupContract.View view) {
        this.view = view;
    }

    @Override
    public void loadGroupMembers(String groupId) {
        APIManager.getInstance().getGroupMemberList(new BaseCallback<ArrayList<GroupMember>>(view.getBaseActivity()) {
            @Override
            public void onAPISuccess(ArrayList<GroupMember> list) {
                members.clear();
                members.addAll(list);
                // The view gets a copy, so its list and the cache are separate lists; only this
                // call passes preselect as true.
                view.showGroupMembers(new ArrayList<>(members), true);
            }
        }, groupId, true);
    }

    @Override
    public void filterMembers(String text) {
        // Null or blank text keeps every member; otherwise a member stays when the lower-cased
        // name contains the trimmed, lower-cased text, so "an" keeps "Anna".
        String wanted = text == null ? "" : text.trim().toLowerCase(Locale.getDefault());
        ArrayList<GroupMember> found = new ArrayList<>();
        for (GroupMember member : members) {
            String name = member.getUser_info().getDisplayNameOrNickName();
            // While a search text is set, members with no name are dropped.
            if (wanted.isEmpty() || (name != null && name.toLowerCase(Locale.getDefault()).contains(wanted))) {
                found.add(member);
            }
        }
        view.showGroupMembers(found, false);
    }
}
