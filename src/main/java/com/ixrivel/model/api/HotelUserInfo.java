package com.ixrivel.model.api;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Carries just a user_name string, null until set and stored unchecked.
 */
public class HotelUserInfo implements Serializable {

    private String user_name;

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

}
