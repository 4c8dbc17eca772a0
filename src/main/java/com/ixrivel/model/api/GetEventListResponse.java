/*
 * Holds one page of an event list response: a last-page flag, a total count and two EventInfo
 * lists.
 */
package com.ixrivel.model.api;

import java.util.ArrayList;

public class GetEventListResponse {

    private boolean last_page;
    private int total_count;
    private ArrayList<EventInfo> activities;
    private ArrayList<EventInfo> private_events;

    public boolean isLast_page() {
        return last_page;
    }

    public void setLast_page(boolean last_page) {
        this.last_page = last_page;
    }

    public int getTotal_count() {
        return total_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    /**
     * Returns a fresh empty list when the field is null, so callers can loop without a null check.
     * Items added to that fresh list are not stored.
     */
    public ArrayList<EventInfo> getPrivate_events() {
        return private_events == null ? new ArrayList<>() : private_events;
    }

    public void setPrivate_events(ArrayList<EventInfo> private_events) {
        this.private_events = private_events;
    }

    public ArrayList<EventInfo> getActivities() {
        return activities == null ? new ArrayList<>() : activities;
    }

    public void setActivities(ArrayList<EventInfo> activities) {
        this.activities = activities;
    }

    /**
     * "1" picks private_events, and any other value, such as "2", picks activities. A null
     * eventType throws NullPointerException.
     */
    public ArrayList<EventInfo> getEventList(String eventType) {

        if(eventType.equals("1")) {
            return getPrivate_events();
        }
        return getActivities();
    }
}
