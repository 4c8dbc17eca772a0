/*
 * Event carrying a User and a flag telling whether the removal came from the horizontal list. The
 * constructor sets both values, and each setter replaces one of them without touching the other.
 */
package com.ixrivel.model.event;

import com.ixrivel.model.api.User;

public class RemoveUserEvent {

    private User user;
    private boolean fromHorizontalList;

    public RemoveUserEvent(User user, boolean fromHorizontalList) {
        this.user = user;
        this.fromHorizontalList = fromHorizontalList;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public boolean isFromHorizontalList() {
        return fromHorizontalList;
    }

    public void setFromHorizontalList(boolean fromHorizontalList) {
        this.fromHorizontalList = fromHorizontalList;
    }
}
