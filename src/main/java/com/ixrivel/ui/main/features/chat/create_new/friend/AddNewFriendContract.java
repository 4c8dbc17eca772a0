/*
 * Declares the add-friend search: the presenter starts with a prompt and searches by keyword, and
 * the view shows the prompt, no results, a user list, or a profile.
 */
package com.ixrivel.ui.main.features.chat.create_new.friend;

import com.ixrivel.model.api.User;

import java.util.ArrayList;

/** The add-friend screen: search users by name. */
public interface AddNewFriendContract {

    interface AddNewFriendView {
        void openProfile(String userId);

        void openMyProfile();

        void showSearchPrompt();

        void showNoResults();

        void showUsers(ArrayList<User> users);
    }

    interface AddNewFriendPresenter {
        void start();

        void searchUsers(String keyword);
    }
}
