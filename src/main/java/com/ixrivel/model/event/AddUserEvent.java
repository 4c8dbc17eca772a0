package com.ixrivel.model.event;

import com.ixrivel.model.api.User;

/**
 * A participant was ticked in a user list: adds the user to the horizontal participant list.
 */
public class AddUserEvent {

    private User user;

    public AddUserEvent(User user) {
        this.user = user;
    }

    public User getUser() {
        return user;
    }
}
