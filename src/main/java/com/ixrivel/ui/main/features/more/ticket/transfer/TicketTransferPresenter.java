/*
 * Keeps the last loaded friend list and filters it locally on each search, so searching sends no
 * request. The view always gets a new list, never the cache itself.
 */
package com.ixrivel.ui.main.features.more.ticket.transfer;

import com.ixrivel.model.api.User;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;

import java.util.ArrayList;
import java.util.Locale;

/** The user's friends (friendship/list_friends), narrowed by name as the search text changes. */
public class TicketTransferPresenter implements TicketTransferContract.Presenter {
    private final TicketTransferContract.View view;
    /**
     * Stays empty until a load succeeds, so a search before that shows nothing.
     */
    private final ArrayList<User> friends = new ArrayList<>();

    public TicketTransferPresenter(TicketTransferContract.View view) {
        this.view = view;
    }

    @Override
    public void loadFriendList() {
        APIManager.getInstance().getFriendList(new BaseCallback<ArrayList<User>>(view.getBaseActivity()) {
            @Override
            public void onAPISuccess(ArrayList<User> data) {
                friends.clear();
                if (data != null) {
                    friends.addAll(data);
                }
                // This is a copy, so the view can change its list without touching the cache.
                view.updateFriendList(new ArrayList<>(friends));
            }
        }, false);
    }

    @Override
    public void searchFriends(String text) {
        // A null text becomes empty, which keeps every friend. For example, " Ann " becomes "ann"
        // and matches a name such as "Joanna".
        String query = text == null ? "" : text.trim().toLowerCase(Locale.getDefault());
        ArrayList<User> shown = new ArrayList<>();
        for (User friend : friends) {
            String name = friend.getDisplayNameOrNickName();
            // A friend with no name is kept only when the query is empty.
            if (query.isEmpty() || name != null && name.toLowerCase(Locale.getDefault()).contains(query)) {
                shown.add(friend);
            }
        }
        view.updateFriendList(shown);
    }
}
