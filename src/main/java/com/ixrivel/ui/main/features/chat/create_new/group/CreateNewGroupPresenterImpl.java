/*
 * Reuses the friend cache and name filter of CreateNewPresenterImpl, sending each result to
 * showUserList instead of showFriends.
 */
package com.ixrivel.ui.main.features.chat.create_new.group;

import com.ixrivel.model.api.User;
import com.ixrivel.ui.main.features.chat.create_new.CreateNewContract;
import com.ixrivel.ui.main.features.chat.create_new.CreateNewPresenterImpl;

import java.util.ArrayList;

/** The friends to pick from, searched like the new-chat list. */
public class CreateNewGroupPresenterImpl extends CreateNewPresenterImpl implements CreateNewGroupContract.Presenter {
    private final CreateNewGroupContract.View view;

    /**
     * The bound makes the view implement both view interfaces, so one object serves as the
     * parent's view and the group view.
     */
    public <V extends CreateNewContract.CreateNewView & CreateNewGroupContract.View> CreateNewGroupPresenterImpl(V view) {
        super(view);
        this.view = view;
    }

    @Override
    protected void show(ArrayList<User> shown) {
        view.showUserList(shown);
    }
}
