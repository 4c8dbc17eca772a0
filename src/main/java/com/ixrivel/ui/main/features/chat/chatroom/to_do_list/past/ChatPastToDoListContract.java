/*
 * Declares the past to-dos screen: the presenter loads a conversation's completed items, and the
 * view shows that list.
 */
package com.ixrivel.ui.main.features.chat.chatroom.to_do_list.past;

import com.ixrivel.model.api.ToDoItem;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;

/** A chat's past (completed) to-dos. */
public interface ChatPastToDoListContract {

    interface View {
        void showPastToDoList(ArrayList<ToDoItem> items);
    }

    interface Presenter {
        void loadPastToDoList(String targetId, Conversation.ConversationType type);
    }
}
