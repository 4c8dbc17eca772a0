package com.ixrivel.ui.main.features.chat.create_new_event.select_alarm;

/** The alarm choice list (R.array.alarm_list). */
public interface AlarmSelectContract {

    interface View {
    }

    interface Presenter {
        void start();
    }
}
