/*
 * Holds a page of events along with paging fields.
 */
package com.ixrivel.model.api.response;

import java.util.ArrayList;

public class ListEventsResponse {
    boolean last_page;
    int total_count;
    private ArrayList<PublicEvents> public_events, events;

    public boolean isLast_page() {
        return last_page;
    }

    public int getTotal_count() {
        return total_count;
    }

    /**
     * Falls back to events only when public_events is null. An empty public_events list is
     * returned as it is, and the result is null when both are null.
     */
    public ArrayList<PublicEvents> getPublic_events() {
        if (public_events == null ) {
            return events;
        } else
            return public_events;
    }
}
