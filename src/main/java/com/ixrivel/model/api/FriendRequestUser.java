/*
 * Serializable pair of a user id and an optional display name, built through one of two
 * constructors because no no-argument constructor exists.
 */
package com.ixrivel.model.api;

import java.io.Serializable;

public class FriendRequestUser implements Serializable{
    private String display_name;
    private String user_id;
    /**
     * Leaves display_name null; setDisplay_name can fill it in later.
     */
    public FriendRequestUser(String user_id) {
        this.user_id = user_id;
    }

    public FriendRequestUser(String user_id, String display_name) {
        this.user_id = user_id;
        this.display_name = display_name;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
