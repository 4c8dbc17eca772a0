package com.ixrivel.model;

import java.io.Serializable;
import java.util.ArrayList;

public class LocationContact implements Serializable {

    private String address;
    private String latlng;
    private String name;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLatlng() {
        return latlng;
    }

    public void setLatlng(String latlng) {
        this.latlng = latlng;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
