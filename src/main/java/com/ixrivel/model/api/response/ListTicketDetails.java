/*
 * Pairs one event with its ticket entries. The event uses the package-level PublicEvents type, not
 * the inner class of ListFeaturedEventsResponse.
 */
package com.ixrivel.model.api.response;

import java.util.ArrayList;

public class ListTicketDetails {
    PublicEvents event;
    ArrayList<TicketDetails> tickets;

    public PublicEvents getEvent() {
        return event;
    }

    public void setEvent(PublicEvents event) {
        this.event = event;
    }

    public ArrayList<TicketDetails> getTickets() {
        return tickets;
    }

    public void setTickets(ArrayList<TicketDetails> tickets) {
        this.tickets = tickets;
    }

}
