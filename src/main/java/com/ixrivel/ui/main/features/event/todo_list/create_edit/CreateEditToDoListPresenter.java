/*
 * Sends create and edit requests for a to-do and, on success, returns the server's saved item to
 * the page through onToDoListSaved. A create also posts the new item on the EventBus, wrapped as a
 * CalendarToDoItem, the type EventPresenter.addObjectToList can place into the agenda by date. An
 * edit posts nothing on the bus. The two conversion methods flatten member lists into their users.
 */
package com.ixrivel.ui.main.features.event.todo_list.create_edit;

import com.ixrivel.model.api.GroupMember;
import com.ixrivel.model.api.ToDoItem;
import com.ixrivel.model.api.TodoListMember;
import com.ixrivel.model.api.User;
import com.ixrivel.model.event.AddObjectToEventItemListEvent;
import com.ixrivel.model.api.CalendarToDoItem;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;

import java.util.ArrayList;

import io.rong.imlib.model.Conversation;

import org.greenrobot.eventbus.EventBus;

/**
 * Saves a new or changed to-do on the server and hands the saved item back to the page.
 */
public class CreateEditToDoListPresenter implements CreateEditToDoListContract.Presenter {

    private final CreateEditToDoListContract.View view;

    public CreateEditToDoListPresenter(CreateEditToDoListContract.View view) {
        this.view = view;
    }

    @Override
    public void createToDoList(String name, String content, Conversation.ConversationType conversationType, String targetId,
                               ArrayList<String> assignedUserIds, String dateTime, String alarmTime) {
        // Group chats send "2"; private chats and any other conversation type send "1".
        String targetType = conversationType == Conversation.ConversationType.GROUP ? "2" : "1";
        APIManager.getInstance().createToDoList(new BaseCallback<ToDoItem>(view.getBaseActivity()) {
            @Override
            public void onAPISuccess(ToDoItem item) {
                EventBus.getDefault().post(new AddObjectToEventItemListEvent(new CalendarToDoItem(item)));
                view.onToDoListSaved(item);
            }
        }, name, content, targetId, targetType, assignedUserIds, dateTime, alarmTime);
    }

    @Override
    public void updateToDoList(String toDoListId, String name, String content, ArrayList<String> assignedUserIds,
                               String dateTime, String alarmTime) {
        // Takes the same arguments as create without the chat target. The page receives the
        // server's reply, not the fields that were sent.
        APIManager.getInstance().editToDoList(new BaseCallback<ToDoItem>(view.getBaseActivity()) {
            @Override
            public void onAPISuccess(ToDoItem item) {
                view.onToDoListSaved(item);
            }
        }, toDoListId, name, content, assignedUserIds, dateTime, alarmTime);
    }

    @Override
    public ArrayList<User> getUsersFromGroupMembers(ArrayList<GroupMember> members) {
        // A null list gives an empty list. A member whose user_info is null still adds a null
        // entry, so there is one user per member.
        ArrayList<User> users = new ArrayList<>();
        if (members != null) {
            for (GroupMember member : members) {
                users.add(member.getUser_info());
            }
        }
        return users;
    }

    @Override
    public ArrayList<User> getUsersFromTodoMembers(ArrayList<TodoListMember> members) {
        ArrayList<User> users = new ArrayList<>();
        if (members != null) {
            for (TodoListMember member : members) {
                users.add(member.getUser_info());
            }
        }
        return users;
    }
}
