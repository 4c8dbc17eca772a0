package com.ixrivel.model.api;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Pairs a User with an int status for one member of a to-do list. status reads 0 until set, and
 * user_info is null.
 */
public class TodoListMember implements Serializable {

    private int status;
    private User user_info;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public User getUser_info() {
        return user_info;
    }

    public void setUser_info(User user_info) {
        this.user_info = user_info;
    }

}
