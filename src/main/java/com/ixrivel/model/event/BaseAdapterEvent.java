package com.ixrivel.model.event;

/**
 * What list adapters post about a row: its position, a message, and whether scrolling is allowed.
 */
public class BaseAdapterEvent {

    String message;
    int position = -1;
    boolean scrollEnabled = true;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isScrollEnabled() {
        return scrollEnabled;
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }
}
