package com.ixrivel.ui.main.features.more.polling.make_event;

/** The make-event screen loads nothing: its dates come with it, and the event editor saves the event. */
public class PollingMakeEventPresenter implements PollingMakeEventContract.Presenter {
    private final PollingMakeEventContract.View view;

    public PollingMakeEventPresenter(PollingMakeEventContract.View view) {
        this.view = view;
    }
}
