/*
 * Wraps one int count of upcoming events; the constructor sets it, and the getter and setter read
 * and replace it.
 */
package com.ixrivel.model.event;

public class MoreMyTicketsUpdateUpcomingCountEvent {

    private int upcomingEventCount;

    public MoreMyTicketsUpdateUpcomingCountEvent(int upcomingEventCount) {
        this.upcomingEventCount = upcomingEventCount;
    }

    public int getUpcomingEventCount() {
        return upcomingEventCount;
    }

    public void setUpcomingEventCount(int upcomingEventCount) {
        this.upcomingEventCount = upcomingEventCount;
    }
}
