package com.ixrivel.ui.main.features.chat.search;

import java.util.ArrayList;

/** Searching the chats: friends, groups and messages whose text holds the words. */
public interface ChatSearchContract {

    interface View {
        /** Headers (String) with User, Conversation and ChatSearchMessage rows. */
        void showSearchResults(ArrayList<Object> result);
    }

    interface Presenter {
        void start();

        /** With no words yet: the chats with the latest messages. */
        void loadHistory();

        void search(String text);
    }
}
