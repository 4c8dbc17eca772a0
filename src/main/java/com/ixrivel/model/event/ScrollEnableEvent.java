package com.ixrivel.model.event;

/**
 * Turns a page's scrolling on or off.
 */
public class ScrollEnableEvent extends BaseAdapterEvent {

    public ScrollEnableEvent(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }
}
