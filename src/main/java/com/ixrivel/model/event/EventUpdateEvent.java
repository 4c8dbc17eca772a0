/*
 * Pairs the changed organizer event with its row position so that the receiver can reload that one
 * row. It holds data only.
 */
package com.ixrivel.model.event;

import com.ixrivel.model.api.response.PublicEvents;

/**
 * An organizer's event row changed and is to be reloaded.
 */
public class EventUpdateEvent {

    private PublicEvents event;
    /**
     * Set to 0 by the empty constructor, also a valid index for the first row, so forgetting
     * setPosition is not detectable here.
     */
    private int position;

    public EventUpdateEvent() {
    }

    public EventUpdateEvent(PublicEvents event, int position) {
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
