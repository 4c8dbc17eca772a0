/*
 * Holds one page of public events from a listing call, with a flag marking the final page and the
 * total count across all pages.
 */
package com.ixrivel.model.api.response;

import java.util.ArrayList;

public class TicketList {
    boolean last_page;
    int total_count;
    ArrayList<PublicEvents> public_events;

    public boolean isLast_page() {
        return last_page;
    }

    public int getTotal_count() {
        return total_count;
    }

    public ArrayList<PublicEvents> getPublic_events() {
        return public_events;
    }
}
