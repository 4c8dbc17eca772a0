/*
 * Event describing a reply, edit or delete on an EventInfo, together with the month in which that
 * event starts. The constructor parses the start datetime through DateUtil and reads the month
 * from a Calendar in the default time zone.
 */
package com.ixrivel.model.event;

import com.ixrivel.helper.util.DateUtil;
import com.ixrivel.model.api.EventInfo;

import java.util.Calendar;

public class UpdateCalendarEventActivityEvent {

    /**
     * Codes for the action field; the constructor and setAction accept any int, not only these
     * three.
     */
    public static final int ACTION_REPLY = 1;
    public static final int ACTION_EDIT = 2;
    public static final int ACTION_DELETE = 3;

    private EventInfo eventInfo;
    private int month;
    private int action;

    public UpdateCalendarEventActivityEvent(EventInfo eventInfo, int action) {
        this.eventInfo = eventInfo;
        Calendar calendar = Calendar.getInstance();
        // A null eventInfo throws NullPointerException here, before any field but eventInfo is
        // set.
        calendar.setTime(DateUtil.parseDate(eventInfo.getStart_datetime()));
        // Calendar.MONTH is zero-based, so a start in March gives 2 and one in December gives 11.
        // The month is computed only in this constructor, and setEventInfo leaves it unchanged.
        this.month = calendar.get(Calendar.MONTH);
        this.action = action;
    }

    public EventInfo getEventInfo() {
        return eventInfo;
    }

    public void setEventInfo(EventInfo eventInfo) {
        this.eventInfo = eventInfo;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

}
