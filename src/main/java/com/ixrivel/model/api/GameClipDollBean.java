package com.ixrivel.model.api;

import java.io.Serializable;
import java.util.ArrayList;

public class GameClipDollBean implements Serializable {

    private String response;

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

}
