package com.ixrivel.ui.main.features.chat.create_new_event.select_date_time;

/**
 * The date and time picker screens: the screen reads its arguments and wheels itself, so the
 * presenter only starts it.
 */
public interface DateTimeSelectContract {

    interface View {
    }

    interface Presenter {
        void start();
    }
}
