package com.ixrivel.model;

import java.io.Serializable;
import java.util.ArrayList;

public class MessageInfoUser implements Serializable {

    private String user;
    private String view_type;

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getView_type() {
        return view_type;
    }

    public void setView_type(String view_type) {
        this.view_type = view_type;
    }

}
