package com.ixrivel.ui.main.features.chat.chatroom.to_do_list;

import com.ixrivel.model.api.ToDoItem;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;

/** A chat's to-do tab: current items, and how many are past. */
public interface ChatToDoListContract {

    interface View {
        void showCount(int count);

        void showItems(ArrayList<ToDoItem> items, ArrayList<ToDoItem> pastItems);

        void refreshList();
    }

    interface Presenter {
        void loadToDoList(String targetId, Conversation.ConversationType type, boolean refresh);

        /** 2 accepts, 3 rejects. */
        void updateStatus(String toDoId, int status);

        void completeToDo(String toDoId);
    }
}
