package com.ixrivel.ui.main.features.event;

/**
 * The tabbed member lists: an event's guests and a to-do's assignees. The lists come with the
 * screen's arguments, so neither side calls the other.
 */
public interface AssigneesContract {

    interface AssigneesView {
    }

    interface Presenter {
    }
}
