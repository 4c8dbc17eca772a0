/*
 * Groups a list of Users under one status string. getUserList returns the stored list itself, so
 * changes a caller makes to that list show up in this object too.
 */
package com.ixrivel.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ParticipantStatus implements Serializable {

    private String status;
    private ArrayList<com.ixrivel.model.api.User> userList;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ArrayList<com.ixrivel.model.api.User> getUserList() {
        return userList;
    }

    public void setUserList(ArrayList<com.ixrivel.model.api.User> userList) {
        this.userList = userList;
    }

}
