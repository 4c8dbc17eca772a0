/*
 * Pairs the tapped activity's EventInfo with its row position so that the receiver can update that
 * row. It holds data only.
 */
package com.ixrivel.model.event;

import com.ixrivel.model.api.EventInfo;

/**
 * A reaction icon was tapped on an activity row.
 */
public class ActivityReactionEvent {

    private EventInfo eventInfo;
    /**
     * The empty constructor leaves this at 0, which is also the first row, so an unset position
     * looks the same as row 0.
     */
    private int position;

    public ActivityReactionEvent() {
    }

    public ActivityReactionEvent(EventInfo eventInfo, int position) {
        this.eventInfo = eventInfo;
        this.position = position;
    }

    public EventInfo getEventInfo() {
        return eventInfo;
    }

    public void setEventInfo(EventInfo eventInfo) {
        this.eventInfo = eventInfo;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
