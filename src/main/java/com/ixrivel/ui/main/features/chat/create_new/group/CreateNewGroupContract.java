package com.ixrivel.ui.main.features.chat.create_new.group;

import com.ixrivel.model.api.User;

import java.util.ArrayList;

/** The new-group screen: pick the members among the friends. */
public interface CreateNewGroupContract {

    interface View {
        void showUserList(ArrayList<User> userList);
    }

    interface Presenter {
        void loadFriends();

        void search(String keyword);
    }
}
