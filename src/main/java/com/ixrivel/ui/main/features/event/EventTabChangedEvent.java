package com.ixrivel.ui.main.features.event;

/**
 * Posted when the create page's confirm is tapped: true while the event page shows, false while
 * the to-do page shows. The event page reads it as shouldProceed, the to-do page as isEdit (it
 * creates when the flag is false).
 */
public class EventTabChangedEvent {
    public final boolean shouldProceed;
    public final boolean isEdit;

    public EventTabChangedEvent(boolean eventPageSelected) {
        this.shouldProceed = eventPageSelected;
        this.isEdit = eventPageSelected;
    }
}
