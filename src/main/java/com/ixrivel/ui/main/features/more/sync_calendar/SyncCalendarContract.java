package com.ixrivel.ui.main.features.more.sync_calendar;

/** The calendar-sync screen and its presenter (the screen names the contract so); the screen syncs by itself. */
public interface SyncCalendarContract {

    interface View {
    }

    interface Presenter {
    }
}
