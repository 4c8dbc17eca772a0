/*
 * Holds the current to-do for the detail page. Every server result and every updateToDo call goes
 * through show, which stores the item first and then renders it. Replies and completion also post
 * an UpdateCalendarToDoListEvent so other screens can update their rows, and deletion posts one
 * for the last stored item before leaving the page. The getters read the stored item, so they
 * return empty or null results until the first load finishes.
 */
package com.ixrivel.ui.main.features.event.todo_list.detail;

import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.helper.UserSession;
import com.ixrivel.helper.util.DateUtil;
import com.ixrivel.model.api.ToDoItem;
import com.ixrivel.model.api.TodoListMember;
import com.ixrivel.model.event.UpdateCalendarToDoListEvent;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;

import java.util.ArrayList;

import io.rong.imlib.model.Conversation;

import org.greenrobot.eventbus.EventBus;

/**
 * Loads a to-do from the server and sends the user's reply (2 accept, 3 reject), completion and
 * deletion. Status 1 is open and 3 completed; a member's status 1 is pending, 2 accepted, 3 rejected.
 */
public class ToDoDetailPresenter implements ToDoDetailContract.Presenter {

    private final ToDoDetailContract.View view;
    /**
     * The last item passed to show; null before the first result.
     */
    private ToDoItem toDoItem;

    public ToDoDetailPresenter(ToDoDetailContract.View view) {
        this.view = view;
    }

    @Override
    public void loadToDo(String todoListId, boolean isShowLoading) {
        APIManager.getInstance().getToDoDetail(new BaseCallback<ToDoItem>(view.getBaseActivity()) {
            @Override
            public void onAPISuccess(ToDoItem item) {
                show(item);
            }
        }, todoListId, isShowLoading);
    }

    @Override
    public void updateToDo(BaseActivity activity, ToDoItem toDoItem) {
        show(toDoItem);
        view.notifyListUpdated();
    }

    @Override
    public void updateStatus(String todoListId, int status) {
        APIManager.getInstance().replyToDoList(new BaseCallback<ToDoItem>(view.getBaseActivity()) {
            @Override
            public void onAPISuccess(ToDoItem item) {
                // Accept, reject and completion all post ACTION_REPLY, so receivers read the new
                // status from the item itself.
                changed(item, UpdateCalendarToDoListEvent.ACTION_REPLY);
            }
        }, todoListId, String.valueOf(status));
    }

    @Override
    public void completeToDo(String todoListId) {
        APIManager.getInstance().completeToDoList(new BaseCallback<ToDoItem>(view.getBaseActivity()) {
            @Override
            public void onAPISuccess(ToDoItem item) {
                changed(item, UpdateCalendarToDoListEvent.ACTION_REPLY);
            }
        }, todoListId);
    }

    @Override
    public void deleteToDo(String todoListId) {
        APIManager.getInstance().deleteToDoList(new BaseCallback<Void>(view.getBaseActivity()) {
            @Override
            public void onAPISuccess(Void nothing) {
                // If no item is loaded yet, the deletion still goes through on the server but no
                // bus event is posted, because the event needs the item.
                if (toDoItem != null) {
                    EventBus.getDefault().post(new UpdateCalendarToDoListEvent(toDoItem, UpdateCalendarToDoListEvent.ACTION_DELETE));
                }
                // The list is told to update before the page closes.
                view.notifyListUpdated();
                view.goBack();
            }
        }, todoListId);
    }

    @Override
    public ToDoItem getToDoItem() {
        return toDoItem;
    }

    @Override
    public ArrayList<TodoListMember> getAssignees() {
        // Never returns null: a missing item or member list gives a new empty list.
        return toDoItem == null || toDoItem.getMembers() == null ? new ArrayList<TodoListMember>() : toDoItem.getMembers();
    }

    /** The chat the to-do belongs to: its group, or the other user of a private chat. */
    @Override
    public String getConversationId() {
        if (toDoItem == null) return null;
        return getConversationType() == Conversation.ConversationType.GROUP ? toDoItem.getGroup_id() : toDoItem.getUser_id();
    }

    @Override
    public Conversation.ConversationType getConversationType() {
        if (toDoItem == null) return null;
        // An empty group id counts as a private chat, the same as null.
        return toDoItem.getGroup_id() != null && !toDoItem.getGroup_id().isEmpty()
                ? Conversation.ConversationType.GROUP : Conversation.ConversationType.PRIVATE;
    }

    private void changed(ToDoItem item, int action) {
        show(item);
        EventBus.getDefault().post(new UpdateCalendarToDoListEvent(item, action));
        view.notifyListUpdated();
    }

    private void show(ToDoItem item) {
        // The item is stored before the null checks, so the getters reflect it even when the page
        // has no activity to draw into.
        toDoItem = item;
        BaseActivity activity = view.getBaseActivity();
        if (activity == null || item == null) return;
        view.setTodoTitle(item.getName());
        String creator = item.getCreated_by() == null ? "" : item.getCreated_by().getDisplayNameOrNickName();
        view.setCreateInfo(creator + " " + DateUtil.formatDateTime(item.getCreated_at()));
        view.setContent(item.getContent());
        view.setDateTime(DateUtil.formatDateTime(item.getExpiry_at()));
        // An empty alarm shows as empty text rather than being formatted.
        view.setAlarm(item.getAlarm() == null || item.getAlarm().isEmpty() ? "" : DateUtil.formatDateTime(item.getAlarm()));
        ArrayList<TodoListMember> members = getAssignees();
        int accepted = 0;
        TodoListMember mine = null;
        for (TodoListMember member : members) {
            // Example: members with statuses 2, 1 and 2 give "2" in the accepted text.
            if (member.getStatus() == 2) accepted++;
            // Finds the current user's own member entry by user id; if several entries match, the
            // last one wins.
            if (member.getUser_info() != null && UserSession.getUserId() != null
                    && UserSession.getUserId().equals(member.getUser_info().getUser_id())) mine = member;
        }
        view.setAcceptedAssignees(activity.getString(R.string.to_do_list_assignees_accept, String.valueOf(accepted)), members);
        boolean own = item.getCreated_by() != null && UserSession.getUserId() != null
                && UserSession.getUserId().equals(item.getCreated_by().getUser_id());
        // Only the creator may edit, and only while the item's status is 1.
        view.setEditable(own && item.getStatus() == 1);
        int myStatus = mine != null ? mine.getStatus() : item.getTodo_list_user_status();
        // Completion overrides the user's reply; any status other than 2 or 3 shows as pending.
        if (item.getStatus() == 3) {
            view.showCompletedStatus(item);
        } else if (myStatus == 2) {
            view.showAcceptedStatus(item);
        } else if (myStatus == 3) {
            view.showRejectedStatus(item);
        } else {
            view.showPendingStatus(item);
        }
    }
}
