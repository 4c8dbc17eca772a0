/*
 * Fetches a conversation's to-dos, splits them by isPast into open and past lists, and shows the
 * open count with both lists. Accepting, rejecting or completing an item sends one request whose
 * success asks the view to refresh its list.
 */
package com.ixrivel.ui.main.features.chat.chatroom.to_do_list;

import android.support.v4.app.Fragment;

import com.ixrivel.model.api.ToDoItem;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;

/** Loads the chat's to-dos, split into open and past (completed) ones, and answers them. */
public class ChatToDoListPresenter implements ChatToDoListContract.Presenter {
    private final ChatToDoListContract.View view;
    private final Fragment fragment;

    public ChatToDoListPresenter(ChatToDoListContract.View view) {
        this.view = view;
        this.fragment = (Fragment) view;
    }

    @Override
    public void loadToDoList(String targetId, Conversation.ConversationType type, boolean refresh) {
        APIManager.getInstance().getChatToDoList(new BaseCallback<ArrayList<ToDoItem>>(fragment.getActivity()) {
            @Override
            public void onAPISuccess(ArrayList<ToDoItem> items) {
                // A detached fragment or a null reply leaves the view unchanged.
                if (!fragment.isAdded() || items == null) {
                    return;
                }
                ArrayList<ToDoItem> open = new ArrayList<>();
                ArrayList<ToDoItem> past = new ArrayList<>();
                for (ToDoItem item : items) {
                    (isPast(item) ? past : open).add(item);
                }
                // The count covers open items only: statuses 1, 4, 2 give two open, one past, and
                // showCount(2).
                view.showCount(open.size());
                view.showItems(open, past);
            }
        }, targetId, type.getName(), !refresh);
    }

    /** A completed to-do (status 4) is past. */
    static boolean isPast(ToDoItem item) {
        return item.getStatus() == 4;
    }

    @Override
    public void updateStatus(String toDoId, int status) {
        // The status goes out as its decimal text, so 2 is sent as "2".
        APIManager.getInstance().replyToDoList(reload(), toDoId, String.valueOf(status));
    }

    @Override
    public void completeToDo(String toDoId) {
        APIManager.getInstance().completeToDoList(reload(), toDoId);
    }

    /**
     * Each call builds a new callback, shared by reply and complete; refreshList only runs while
     * the fragment is added.
     */
    private BaseCallback<ToDoItem> reload() {
        return new BaseCallback<ToDoItem>(fragment.getActivity()) {
            @Override
            public void onAPISuccess(ToDoItem item) {
                if (fragment.isAdded()) {
                    view.refreshList();
                }
            }
        };
    }
}
