/*
 * Pairs the organizer's event with its row position, so that the receiver of the comment-icon tap
 * can act on that event and that row.
 */
package com.ixrivel.model.event;

import com.ixrivel.model.api.response.PublicEvents;

/**
 * The comment icon was tapped on an organizer's event row.
 */
public class CommentEvent {

    private PublicEvents event;
    /**
     * The no-argument constructor leaves this at 0, which is also the first row's index, so a
     * forgotten setPosition call goes unnoticed.
     */
    private int position;

    public CommentEvent() {
    }

    public CommentEvent(PublicEvents event, int position) {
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
