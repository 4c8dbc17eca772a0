package com.ixrivel.ui.main.features.more.polling.make_event;

/** Making an event from a poll's date: the screen picks the date and opens the event editor itself. */
public interface PollingMakeEventContract {

    interface View {
    }

    interface Presenter {
    }
}
