/*
 * buildTimeOptions gives every picked day the same start and end minute and formats both as
 * date-time strings; loadPolling reads options back into days plus one range for the view.
 * updatePolling sends the request and tells the view only on success.
 */
package com.ixrivel.ui.main.features.more.polling.create;

import com.evrarix.calendarview.CalendarDay;
import com.ixrivel.helper.util.DateUtil;
import com.ixrivel.model.PollingDateTime;
import com.ixrivel.model.api.request.PollingRequest;
import com.ixrivel.model.api.response.PollingInfo;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/** Turns the picked days and time range into the poll's options, and back; saves an edit (polling/update). */
public class PollingPresenter implements PollingContract.Presenter {
    private final PollingContract.View view;

    public PollingPresenter(PollingContract.View view) {
        this.view = view;
    }

    @Override
    public ArrayList<PollingDateTime> buildTimeOptions(ArrayList<CalendarDay> days, float rangeStart, float rangeEnd) {
        ArrayList<PollingDateTime> options = new ArrayList<>();
        for (CalendarDay day : days) {
            // The float minutes are truncated, e.g. 570.9 becomes 570, which is 09:30.
            options.add(new PollingDateTime(DateUtil.formatDateTime(at(day, (int) rangeStart)), DateUtil.formatDateTime(at(day, (int) rangeEnd))));
        }
        return options;
    }

    private static Date at(CalendarDay day, int minutes) {
        Calendar c = Calendar.getInstance();
        // clear() zeroes seconds and milliseconds, so the formatted time holds only the set
        // fields.
        c.clear();
        // CalendarDay months count from 1 and Calendar's from 0, hence the minus one; 570 minutes
        // sets hour 9, minute 30.
        c.set(day.getYear(), day.getMonth() - 1, day.getDay(), minutes / 60, minutes % 60);
        return c.getTime();
    }

    @Override
    public void loadPolling(PollingRequest request) {
        ArrayList<CalendarDay> days = new ArrayList<>();
        float start = 0;
        // With no options the view gets no days and the whole day, 0 to 1440 minutes.
        float end = 24 * 60;
        if (request.getTime_options() != null) {
            for (PollingDateTime option : request.getTime_options()) {
                Calendar from = Calendar.getInstance();
                from.setTime(DateUtil.parseDateTime(option.getStart_datetime()));
                Calendar to = Calendar.getInstance();
                to.setTime(DateUtil.parseDateTime(option.getEnd_datetime()));
                CalendarDay day = new CalendarDay();
                day.setYear(from.get(Calendar.YEAR));
                // Plus one turns Calendar's 0-based month back into CalendarDay's 1-based one.
                day.setMonth(from.get(Calendar.MONTH) + 1);
                day.setDay(from.get(Calendar.DAY_OF_MONTH));
                days.add(day);
                // Each option overwrites the range, so the view gets the last option's times for
                // every day.
                start = from.get(Calendar.HOUR_OF_DAY) * 60 + from.get(Calendar.MINUTE);
                end = to.get(Calendar.HOUR_OF_DAY) * 60 + to.get(Calendar.MINUTE);
            }
        }
        view.showTimeOptions(days, start, end);
    }

    @Override
    public void updatePolling(PollingRequest request) {
        APIManager.getInstance().updatePolling(new BaseCallback<PollingInfo>(view.getBaseActivity()) {
            @Override
            public void onAPISuccess(PollingInfo data) {
                view.onPollingUpdated();
            }
        }, request);
    }
}
