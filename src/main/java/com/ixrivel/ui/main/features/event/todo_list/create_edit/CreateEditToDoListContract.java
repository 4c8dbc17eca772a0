/*
 * Contract between the to-do create and edit page and its presenter. The View supplies the host
 * activity for requests and receives the saved to-do. The Presenter saves new or changed to-dos
 * and turns member lists into user lists.
 */
package com.ixrivel.ui.main.features.event.todo_list.create_edit;

import com.ixrivel.model.api.GroupMember;
import com.ixrivel.model.api.ToDoItem;
import com.ixrivel.model.api.TodoListMember;
import com.ixrivel.model.api.User;

import java.util.ArrayList;

import io.rong.imlib.model.Conversation;

/**
 * Contract of the to-do create/edit page: the save and the assignees.
 */
public interface CreateEditToDoListContract {

    interface View {
        com.ixrivel.base.BaseActivity getBaseActivity();

        void onToDoListSaved(ToDoItem toDoItem);
    }

    interface Presenter {
        /**
         * targetId names the chat the to-do is created in and is read together with
         * conversationType.
         */
        void createToDoList(String name, String content, Conversation.ConversationType conversationType, String targetId,
                            ArrayList<String> assignedUserIds, String dateTime, String alarmTime);

        void updateToDoList(String toDoListId, String name, String content, ArrayList<String> assignedUserIds,
                            String dateTime, String alarmTime);

        ArrayList<User> getUsersFromGroupMembers(ArrayList<GroupMember> members);

        ArrayList<User> getUsersFromTodoMembers(ArrayList<TodoListMember> members);
    }
}
