/*
 * Keeps the last fetched friend list in memory and filters it locally by display name, so
 * searching sends no request. Results go through show, which subclasses override to route them to
 * another view method.
 */
package com.ixrivel.ui.main.features.chat.create_new;

import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.ixrivel.model.api.User;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;

import java.util.ArrayList;
import java.util.Locale;

/** Loads the signed-in user's friends and filters them by name. */
public class CreateNewPresenterImpl implements CreateNewContract.CreateNewPresenter {
    private final CreateNewContract.CreateNewView view;
    private final ArrayList<User> friends = new ArrayList<>();

    public CreateNewPresenterImpl(CreateNewContract.CreateNewView view) {
        this.view = view;
    }

    @Override
    public void loadFriends() {
        final Fragment fragment = (Fragment) view;
        APIManager.getInstance().getFriendList(new BaseCallback<ArrayList<User>>(fragment.getActivity()) {
            @Override
            public void onAPISuccess(ArrayList<User> data) {
                // The cache is replaced even if the fragment has gone; the view gets a copy.
                friends.clear();
                if (data != null) {
                    friends.addAll(data);
                }
                if (fragment.isAdded()) {
                    show(new ArrayList<>(friends));
                }
            }
        }, true);
    }

    @Override
    public void refreshFriends() {
        loadFriends();
    }

    @Override
    public void filterFriends(String query) {
        ArrayList<User> shown = new ArrayList<>();
        // The query is trimmed and lower-cased, so " An " matches "Annie" and "Dan"; a null or
        // empty query keeps everyone.
        String q = query == null ? "" : query.trim().toLowerCase(Locale.getDefault());
        for (User friend : friends) {
            String name = friend.getDisplayNameOrNickName();
            // Friends with no name only show when the query is empty; before any load finishes,
            // the result is empty.
            if (TextUtils.isEmpty(q) || name != null && name.toLowerCase(Locale.getDefault()).contains(q)) {
                shown.add(friend);
            }
        }
        show(shown);
    }

    /** The group screen's search box. */
    public void search(String keyword) {
        filterFriends(keyword);
    }

    protected void show(ArrayList<User> shown) {
        view.showFriends(shown);
    }
}
