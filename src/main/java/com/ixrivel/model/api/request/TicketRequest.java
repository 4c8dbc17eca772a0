/*
 * Pairs an event ticket id with a quantity; both are set in the constructor and can be replaced
 * later through the setters.
 */
package com.ixrivel.model.api.request;

public class TicketRequest {

    String event_ticket_id;
    /**
     * A plain int with no range check, so zero or negative values are stored as given.
     */
    int quantity;

    public TicketRequest(String event_ticket_id, int quantity) {
        this.event_ticket_id = event_ticket_id;
        this.quantity = quantity;
    }

    public void setEvent_ticket_id(String event_ticket_id) {
        this.event_ticket_id = event_ticket_id;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getEvent_ticket_id() {
        return event_ticket_id;
    }

    public int getQuantity() {
        return quantity;
    }
}
