/*
 * Event pairing a User with an ordered map from users to Boolean flags. Because the map is a
 * LinkedHashMap, iteration follows insertion order. The constructor and the setter store the
 * caller's map object itself rather than a copy, so later changes made through either reference
 * are seen by both.
 */
package com.ixrivel.model.event;

import com.ixrivel.model.api.User;

import java.util.LinkedHashMap;

public class AddParticipantsUpdateAdminEvent {
    private LinkedHashMap<User, Boolean> adminHashMap = new LinkedHashMap<>();

    private User mUser;

    public AddParticipantsUpdateAdminEvent(LinkedHashMap<User, Boolean> adminHashMap, User mUser) {
        this.adminHashMap = adminHashMap;
        this.mUser = mUser;
    }

    public LinkedHashMap<User, Boolean> getAdminHashMap() {
        return adminHashMap;
    }

    public void setAdminHashMap(LinkedHashMap<User, Boolean> adminHashMap) {
        this.adminHashMap = adminHashMap;
    }

    public User getmUser() {
        return mUser;
    }

    public void setmUser(User mUser) {
        this.mUser = mUser;
    }
}
