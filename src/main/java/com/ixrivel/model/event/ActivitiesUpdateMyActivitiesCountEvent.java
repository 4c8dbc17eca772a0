/*
 * Event wrapping one int count, set by the constructor and changeable through the setter. No range
 * check is made, so zero or negative values pass through unchanged.
 */
package com.ixrivel.model.event;

public class ActivitiesUpdateMyActivitiesCountEvent {

    private int eventMyActivitiesCount;

    public ActivitiesUpdateMyActivitiesCountEvent(int eventMyActivitiesCount) {
        this.eventMyActivitiesCount = eventMyActivitiesCount;
    }

    public int getEventMyActivitiesCount() {
        return eventMyActivitiesCount;
    }

    public void setEventMyActivitiesCount(int eventMyActivitiesCount) {
        this.eventMyActivitiesCount = eventMyActivitiesCount;
    }
}
