/*
 * Fetches the conversation's whole to-do list with the last argument fixed to true and keeps only
 * the items whose status is 4.
 */
package com.ixrivel.ui.main.features.chat.chatroom.to_do_list.past;

import android.support.v4.app.Fragment;

import com.ixrivel.model.api.ToDoItem;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;

/** Loads the chat's completed to-dos (status 4). */
public class ChatPastToDoListPresenter implements ChatPastToDoListContract.Presenter {
    private final ChatPastToDoListContract.View view;
    private final Fragment fragment;

    public ChatPastToDoListPresenter(ChatPastToDoListContract.View view) {
        this.view = view;
        this.fragment = (Fragment) view;
    }

    @Override
    public void loadPastToDoList(String targetId, Conversation.ConversationType type) {
        APIManager.getInstance().getChatToDoList(new BaseCallback<ArrayList<ToDoItem>>(fragment.getActivity()) {
            @Override
            public void onAPISuccess(ArrayList<ToDoItem> items) {
                ArrayList<ToDoItem> past = new ArrayList<>();
                // A null reply becomes an empty list, so the view still gets a call.
                if (items != null) {
                    for (ToDoItem item : items) {
                        // Keep this test in step with ChatToDoListPresenter.isPast so both tabs
                        // agree on which items are past.
                        if (item.getStatus() == 4) {
                            past.add(item);
                        }
                    }
                }
                // The filter runs even after detaching; only the view call is skipped.
                if (fragment.isAdded()) {
                    view.showPastToDoList(past);
                }
            }
        }, targetId, type.getName(), true);
    }
}
