package com.ixrivel.ui.main.features.event;

/**
 * The create page that holds the new event and new to-do pages.
 */
public interface CreateNewEventContract {

    interface View {
    }

    interface Presenter {
        void start();
    }
}
