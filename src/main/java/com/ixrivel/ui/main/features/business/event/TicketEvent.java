package com.ixrivel.ui.main.features.business.event;

/**
 * Asks the event detail page to open the user's orders at this tab once it shows again (posted after
 * a ticket purchase).
 */
public class TicketEvent {
    public String orderTab;
    /** The same tab under the name the order list reads (business-money). */
    public String status;

    public TicketEvent(String orderTab) {
        this.orderTab = orderTab;
        this.status = orderTab;
    }
}
