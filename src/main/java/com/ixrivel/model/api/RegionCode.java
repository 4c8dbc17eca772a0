package com.ixrivel.model.api;

import java.io.Serializable;
import java.util.ArrayList;

public class RegionCode implements Serializable {

    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
