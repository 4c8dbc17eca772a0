package com.ixrivel.ui.main.features.chat.create_new;

import com.ixrivel.model.api.User;

import java.util.ArrayList;

/** The new-chat screen: the friend list to start a chat with, filtered by the top bar's query. */
public interface CreateNewContract {

    interface CreateNewView {
        /** The group screen shows its list its own way (CreateNewGroupContract.View). */
        default void showFriends(ArrayList<User> friends) {
        }
    }

    interface CreateNewPresenter {
        void loadFriends();

        void refreshFriends();

        void filterFriends(String query);

        /** more: the friend list's top-bar search (MoreFriendFragment). */
        void search(String keyword);
    }
}
