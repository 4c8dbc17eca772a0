package com.ixrivel.ui.main.features.business.bean;

/**
 * One ticket set a merchant can attach to an event (getBusinessTicketSet). isSelete is the
 * on/off toggle of BusinessEventTicketsFragment's grid; it is not sent by the server.
 */
public class BusinessTicketSetBean {
    private String id;
    private String name;
    public transient boolean isSelete;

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
