package com.ixrivel.model.api;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Describes one car type by string id, name and description, with a getter and setter for each of
 * those three.
 */
public class CarTypeListBean implements Serializable {

    private String description;
    private String id;
    private String name;
    /**
     * Public and without accessors, unlike the other fields, so callers change it directly. It
     * starts at 0.
     */
    public int number;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
