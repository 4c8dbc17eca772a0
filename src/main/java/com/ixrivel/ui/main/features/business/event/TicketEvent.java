package com.ixrivel.ui.main.features.business.event;

/**
 * Asks the event detail page to open the user's orders at this tab once it shows again (posted after
 * a ticket purchase).
 */
public class TicketEvent {
    public String orderTab;

    public TicketEvent(String orderTab) {
        this.orderTab = orderTab;
    }
}
