package com.ixrivel.model;

import java.io.Serializable;
import java.util.ArrayList;

public class AlarmContact implements Serializable {

    private String name;
    private boolean selected;
    private String key;

    public AlarmContact() {
    }

    /** An alarm choice: its key (the callers give ""), its shown name and whether it is chosen. */
    public AlarmContact(String key, String name, boolean selected) {
        this.key = key;
        this.name = name;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
