package com.ixrivel.ui.main.features.event;

/** Posted when an event changed on the server; needRefresh asks the event screens to reload it. */
public class EventRefreshEvent {
    public boolean needRefresh;

    public EventRefreshEvent(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }
}
