/*
 * Declares the group-member picker: loadGroupMembers fills the list once and filterMembers narrows
 * it.
 */
package com.ixrivel.ui.main.features.event.assign_to.group;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.GroupMember;

import java.util.ArrayList;

/**
 * Picking a to-do's assignees among a group chat's members.
 */
public interface ToDoListAssignToGroupContract {

    interface View {
        BaseActivity getBaseActivity();

        /**
         * preselect is true for the loaded list and false for each filter result.
         */
        void showGroupMembers(ArrayList<GroupMember> list, boolean preselect);
    }

    interface Presenter {
        void loadGroupMembers(String groupId);

        void filterMembers(String text);
    }
}
