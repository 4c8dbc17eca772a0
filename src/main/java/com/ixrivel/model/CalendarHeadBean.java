package com.ixrivel.model;

import java.io.Serializable;
import java.util.ArrayList;

public class CalendarHeadBean implements Serializable {

    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public static class ResultBean implements Serializable {
    }

}
