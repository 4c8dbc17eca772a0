package com.ixrivel.ui.main.features.chat.create_new_event.select_date_time;

/**
 * Presenter of the date and time pickers. The pickers fill their calendar and wheels from their
 * own arguments; nothing is loaded from the server.
 */
public class DateTimePresenterImpl implements DateTimeSelectContract.Presenter {

    private final DateTimeSelectContract.View view;

    public DateTimePresenterImpl(DateTimeSelectContract.View view) {
        this.view = view;
    }

    @Override
    public void start() {
    }
}
