package com.ixrivel.model.event;

/**
 * Asks the calendar list to insert an item (an event, activity or to-do) it did not load.
 */
public class AddObjectToEventItemListEvent {

    private Object object;

    public AddObjectToEventItemListEvent(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }
}
