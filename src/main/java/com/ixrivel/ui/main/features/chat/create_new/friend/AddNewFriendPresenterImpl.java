/*
 * Searches users by a trimmed keyword and maps the reply to the view: a list, a no-results notice
 * or, for a blank keyword, the prompt again.
 */
package com.ixrivel.ui.main.features.chat.create_new.friend;

import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.ixrivel.model.api.User;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;

import java.util.ArrayList;

/** Searches users by name; an empty search goes back to the prompt. */
public class AddNewFriendPresenterImpl implements AddNewFriendContract.AddNewFriendPresenter {
    private final AddNewFriendContract.AddNewFriendView view;

    public AddNewFriendPresenterImpl(AddNewFriendContract.AddNewFriendView view) {
        this.view = view;
    }

    @Override
    public void start() {
        view.showSearchPrompt();
    }

    @Override
    public void searchUsers(String keyword) {
        // Null, empty and spaces-only keywords send no request.
        if (TextUtils.isEmpty(keyword == null ? null : keyword.trim())) {
            view.showSearchPrompt();
            return;
        }
        // The view must be a Fragment; its activity backs the request.
        final Fragment fragment = (Fragment) view;
        APIManager.getInstance().searchUser(new BaseCallback<ArrayList<User>>(fragment.getActivity()) {
            @Override
            public void onAPISuccess(ArrayList<User> users) {
                // A reply after detaching is dropped.
                if (!fragment.isAdded()) {
                    return;
                }
                // A null reply counts as no results, like an empty one.
                if (users == null || users.isEmpty()) {
                    view.showNoResults();
                } else {
                    view.showUsers(users);
                }
            }
        }, keyword.trim());
    }
}
