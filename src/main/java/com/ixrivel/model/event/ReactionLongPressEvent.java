/*
 * Carries the organizer's event whose reaction icon was long-pressed, along with its row position,
 * to the code that reacts to the press.
 */
package com.ixrivel.model.event;

import com.ixrivel.model.api.response.PublicEvents;

/**
 * A reaction icon was long-pressed on an organizer's event row.
 */
public class ReactionLongPressEvent {

    private PublicEvents event;
    /**
     * Defaults to 0 with the empty constructor, the same value as row 0, so an unset position is
     * not distinguishable from the first row.
     */
    private int position;

    public ReactionLongPressEvent() {
    }

    public ReactionLongPressEvent(PublicEvents event, int position) {
        this.event = event;
        this.position = position;
    }

    public PublicEvents getEvent() {
        return event;
    }

    public void setEvent(PublicEvents event) {
        this.event = event;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
