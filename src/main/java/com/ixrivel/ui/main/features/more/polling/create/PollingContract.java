package com.ixrivel.ui.main.features.more.polling.create;

import com.evrarix.calendarview.CalendarDay;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.PollingDateTime;
import com.ixrivel.model.api.request.PollingRequest;

import java.util.ArrayList;

/** Creating or editing a poll: its days and the time range each day offers. */
public interface PollingContract {

    interface View {
        BaseActivity getBaseActivity();

        void showTimeOptions(ArrayList<CalendarDay> calendarDays, float timeOptionStart, float timeOptionEnd);

        void onPollingUpdated();
    }

    interface Presenter {
        /** One option a day, from rangeStart to rangeEnd (minutes of the day). */
        ArrayList<PollingDateTime> buildTimeOptions(ArrayList<CalendarDay> days, float rangeStart, float rangeEnd);

        /** Shows the request's days and time range. */
        void loadPolling(PollingRequest request);

        void updatePolling(PollingRequest request);
    }
}
