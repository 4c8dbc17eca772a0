package com.ixrivel.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ExploreCategorynRegionResponse implements Serializable {

    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
