/*
 * Pairs a User with an int view_type. view_type reads 0 and user is null until set, and neither
 * setter checks its value.
 */
package com.ixrivel.model;

import java.io.Serializable;
import java.util.ArrayList;

public class MessageInfoUser implements Serializable {

    private com.ixrivel.model.api.User user;
    private int view_type;

    public com.ixrivel.model.api.User getUser() {
        return user;
    }

    public void setUser(com.ixrivel.model.api.User user) {
        this.user = user;
    }

    public int getView_type() {
        return view_type;
    }

    public void setView_type(int view_type) {
        this.view_type = view_type;
    }

}
