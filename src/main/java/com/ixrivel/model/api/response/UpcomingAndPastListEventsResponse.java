/*
 * Holds one page of events returned by a listing call, with a last-page flag and the total number
 * of events across all pages.
 */
package com.ixrivel.model.api.response;

import java.util.ArrayList;

public class UpcomingAndPastListEventsResponse {
    boolean last_page;
    int total_count;
    private ArrayList<PublicEvents> events;

    public boolean isLast_page() {
        return last_page;
    }

    public int getTotal_count() {
        return total_count;
    }

    public ArrayList<PublicEvents> getEvents() {
        return events;
    }
}
