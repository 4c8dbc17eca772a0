package com.ixrivel.ui.main.features.business.bean;

/**
 * One ticket sign-up tag (id and name) sent with a new business event.
 */
public class BusinessTicketTagsJsonString {

    private String id;
    private String name;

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
