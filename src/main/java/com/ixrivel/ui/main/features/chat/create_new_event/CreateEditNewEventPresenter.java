/*
 * The event form asks it for a first start time, whether a range is all day, how far to move the
 * end when the start changes, and the snapped all-day bounds. All of these work on date-time
 * strings, comparing by suffix or cutting off the first ten characters. Saving an edit posts the
 * request and passes the saved event to the view while the fragment is attached.
 */
package com.ixrivel.ui.main.features.chat.create_new_event;

import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.ixrivel.helper.util.DateUtil;
import com.ixrivel.model.api.EventInfo;
import com.ixrivel.model.api.request.EditEventRequest;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;

import java.util.Calendar;
import java.util.Date;

/**
 * The event form's date rules (times in the API's form): a new event starts at the next full hour
 * of the chosen day; all-day runs from 00:00:00 to 23:59:59; moving the start moves the end by the
 * same amount. Saving an edit goes to the server.
 */
public class CreateEditNewEventPresenter implements CreateEditNewEventContract.Presenter {
    private final CreateEditNewEventContract.EventView view;
    private final Fragment fragment;

    public CreateEditNewEventPresenter(CreateEditNewEventContract.EventView view) {
        this.view = view;
        this.fragment = (Fragment) view;
    }

    @Override
    public Calendar getInitialStartCalendar(Date selectedDate) {
        // Keeps the chosen day, takes the current hour, zeroes the smaller fields and adds one
        // hour. At 14:37 this gives 15:00 on that day; a null day gives the same on today. At
        // 23:xx it rolls to 00:00 the next day.
        Calendar now = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        Date day = selectedDate;
        if (day != null) {
            calendar.setTime(day);
            calendar.set(Calendar.HOUR_OF_DAY, now.get(Calendar.HOUR_OF_DAY));
        }
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.HOUR_OF_DAY, 1);
        return calendar;
    }

    @Override
    public boolean checkAllDay(String startDateTime, String endDateTime) {
        // Both strings must be non-null; only the time suffixes are compared, not whether the
        // dates match.
        return startDateTime != null && endDateTime != null && startDateTime.endsWith("00:00:00") && endDateTime.endsWith("23:59:59");
    }

    @Override
    public String adjustEndDateTime(String oldStartDateTime, String newStartDateTime, String endDateTime) {
        Date oldStart = DateUtil.parseDateTime(oldStartDateTime);
        // Only the new start comes from the picker and is converted to API form; the old start and
        // the end must already be in API form.
        Date newStart = DateUtil.parseDateTime(DateUtil.fromSelectedDateTimeToAPIDateTime(newStartDateTime));
        Date end = DateUtil.parseDateTime(endDateTime);
        // If any value fails to parse, the end is returned unchanged rather than guessed.
        if (oldStart == null || newStart == null || end == null) {
            return endDateTime;
        }
        // The duration is kept: old start 10:00, end 12:00 and new start 11:30 give end 13:30.
        return DateUtil.toApiDateTime(new Date(end.getTime() + newStart.getTime() - oldStart.getTime()));
    }

    @Override
    public String toAllDayStartDateTime(String startDateTime) {
        // Keeps the first ten characters and appends midnight; a string shorter than ten
        // characters throws StringIndexOutOfBoundsException.
        return startDateTime.substring(0, 10) + " 00:00:00";
    }

    @Override
    public String toAllDayEndDateTime(String endDateTime) {
        // Same cut as the start, ending the day at 23:59:59 so checkAllDay recognises it.
        return endDateTime.substring(0, 10) + " 23:59:59";
    }

    @Override
    public void editEvent(EditEventRequest request) {
        APIManager.getInstance().editEvent(new BaseCallback<EventInfo>(fragment.getActivity()) {
            @Override
            public void onAPISuccess(EventInfo info) {
                // A null response or a detached fragment leaves the form as it is.
                if (fragment.isAdded() && info != null) {
                    view.showEventInfo(info);
                }
            }
        }, request);
    }
}
