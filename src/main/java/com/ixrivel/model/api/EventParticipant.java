package com.ixrivel.model.api;

import java.io.Serializable;
import java.util.ArrayList;

public class EventParticipant implements Serializable {

    private String user_info;

    public String getUser_info() {
        return user_info;
    }

    public void setUser_info(String user_info) {
        this.user_info = user_info;
    }

}
