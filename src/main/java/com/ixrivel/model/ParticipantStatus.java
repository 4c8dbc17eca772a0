package com.ixrivel.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ParticipantStatus implements Serializable {

    private String status;
    private ArrayList<Object> userList;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ArrayList<Object> getUserList() {
        return userList;
    }

    public void setUserList(ArrayList<Object> userList) {
        this.userList = userList;
    }

}
