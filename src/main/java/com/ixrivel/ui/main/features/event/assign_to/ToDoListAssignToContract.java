package com.ixrivel.ui.main.features.event.assign_to;

import com.ixrivel.model.ChatContact;

import java.util.ArrayList;

/**
 * Picking the chat a to-do is assigned to: the chats whose title holds the typed text.
 */
public interface ToDoListAssignToContract {

    interface View {
        void showEmptyState();

        void showChatContacts(ArrayList<ChatContact> list);
    }

    interface Presenter {
        void filterChatContacts(ArrayList<ChatContact> contacts, String text);
    }
}
