/*
 * Carries the explore event that got a reaction and its row position, so a receiver can refresh
 * that row. It holds data only.
 */
package com.ixrivel.model.event;

import com.ixrivel.model.api.response.PublicEvents;

/**
 * A reaction was chosen on an explore event.
 */
public class EventReactionEvent {

    private PublicEvents event;
    /**
     * The empty constructor leaves this at 0, the first row's index, so an unset position looks
     * the same as row 0.
     */
    private int position;

    public EventReactionEvent() {
    }

    public EventReactionEvent(PublicEvents event, int position) {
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
