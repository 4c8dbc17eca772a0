package com.ixrivel.ui.main.features.business.bean;

/**
 * One answer of the ticket buyer's sign-up form (field id, its name and the typed value), sent with
 * a ticket order.
 */
public class CreateOrderJsonString {

    private String id;
    private String name;
    private String value;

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

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
