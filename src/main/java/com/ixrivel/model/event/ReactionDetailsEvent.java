/*
 * Pairs an explore event with its row position so the receiver knows whose reaction details to
 * open and which row was tapped.
 */
package com.ixrivel.model.event;

import com.ixrivel.model.api.response.PublicEvents;

/**
 * Opens the reaction details of an explore event.
 */
public class ReactionDetailsEvent {

    private PublicEvents event;
    /**
     * Left at 0 by the empty constructor, which is also the first row, so an unset position cannot
     * be detected.
     */
    private int position;

    public ReactionDetailsEvent() {
    }

    public ReactionDetailsEvent(PublicEvents event, int position) {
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
