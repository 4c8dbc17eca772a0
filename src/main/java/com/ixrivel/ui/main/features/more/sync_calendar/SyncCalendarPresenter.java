package com.ixrivel.ui.main.features.more.sync_calendar;

/** The sync screen loads nothing through a presenter: the toggle, the account and the device calendar are its own. */
public class SyncCalendarPresenter implements SyncCalendarContract.Presenter {
    private final SyncCalendarContract.View view;

    public SyncCalendarPresenter(SyncCalendarContract.View view) {
        this.view = view;
    }
}
