/*
 * Carries the activity row's EventInfo and its position from the comment-icon tap to whatever
 * handles it. It holds data only.
 */
package com.ixrivel.model.event;

import com.ixrivel.model.api.EventInfo;

/**
 * The comment icon was tapped on an activity row.
 */
public class CommentClickEvent {

    private EventInfo eventInfo;
    /**
     * Stays 0 when built with the empty constructor, the same value as the first row, so it cannot
     * show that it was never set.
     */
    private int position;

    public CommentClickEvent() {
    }

    public CommentClickEvent(EventInfo eventInfo, int position) {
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
