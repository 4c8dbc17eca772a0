package com.ixrivel.ui.main.features.event.todo_list.detail;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.ToDoItem;
import com.ixrivel.model.api.TodoListMember;

import java.util.ArrayList;

import io.rong.imlib.model.Conversation;

/**
 * A to-do's detail: its fields, its assignees, and the user's reply, completion and deletion.
 */
public interface ToDoDetailContract {

    interface View {
        BaseActivity getBaseActivity();

        void setTodoTitle(String todoTitle);

        void setCreateInfo(String createInfo);

        void setContent(String content);

        void setAcceptedAssignees(String acceptAssignee, ArrayList<TodoListMember> assignees);

        void setDateTime(String dateTime);

        void setAlarm(String alarm);

        void showPendingStatus(ToDoItem toDoItem);

        void showAcceptedStatus(ToDoItem toDoItem);

        void showRejectedStatus(ToDoItem toDoItem);

        void showCompletedStatus(ToDoItem toDoItem);

        void setEditable(boolean isEditable);

        void goBack();

        void notifyListUpdated();
    }

    interface Presenter {
        void loadToDo(String todoListId, boolean isShowLoading);

        void updateToDo(BaseActivity activity, ToDoItem toDoItem);

        void updateStatus(String todoListId, int status);

        void completeToDo(String todoListId);

        void deleteToDo(String todoListId);

        /**
         * Null until a to-do has been loaded or passed in; the conversation getters also return
         * null until then.
         */
        ToDoItem getToDoItem();

        ArrayList<TodoListMember> getAssignees();

        String getConversationId();

        Conversation.ConversationType getConversationType();
    }
}
