package com.ixrivel.model.api;

import java.io.Serializable;
import java.util.ArrayList;

public class TodoListMember implements Serializable {

    private String status;
    private String user_info;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUser_info() {
        return user_info;
    }

    public void setUser_info(String user_info) {
        this.user_info = user_info;
    }

}
