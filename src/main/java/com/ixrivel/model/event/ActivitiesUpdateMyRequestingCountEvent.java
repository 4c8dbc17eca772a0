/*
 * Event wrapping one int requesting count, set by the constructor and changeable through the
 * setter. Nothing checks the range, so zero or negative values are kept as given.
 */
package com.ixrivel.model.event;

public class ActivitiesUpdateMyRequestingCountEvent {

    private int eventMyRequestingCount;

    public ActivitiesUpdateMyRequestingCountEvent(int eventMyRequestingCount) {
        this.eventMyRequestingCount = eventMyRequestingCount;
    }

    public int getEventMyRequestingCount() {
        return eventMyRequestingCount;
    }

    public void setEventMyRequestingCount(int eventMyRequestingCount) {
        this.eventMyRequestingCount = eventMyRequestingCount;
    }

}
