/*
 * Carries the activity row's EventInfo and its position when the reaction counts are tapped, so
 * that the receiver can show them. It holds data only.
 */
package com.ixrivel.model.event;

import com.ixrivel.model.api.EventInfo;

/**
 * The reaction counts were tapped on an activity row.
 */
public class IconsClickEvent {

    private EventInfo eventInfo;
    /**
     * The no-argument constructor leaves this at 0, matching the first row, so an unset position
     * looks the same as row 0.
     */
    private int position;

    public IconsClickEvent() {
    }

    public IconsClickEvent(EventInfo eventInfo, int position) {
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
