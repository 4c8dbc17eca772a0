package com.ixrivel.model.api.request;

import java.io.Serializable;
import java.util.ArrayList;

public class TouristList implements Serializable {

    private String contact_id;

    public String getContact_id() {
        return contact_id;
    }

    public void setContact_id(String contact_id) {
        this.contact_id = contact_id;
    }

}
