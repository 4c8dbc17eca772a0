package com.ixrivel.ui.main.features.event.calendarview_event;

import com.evrarix.calendarview.CalendarDay;

/**
 * EventBus message of the calendar screens. Type 1: a day was picked (calendar, selected);
 * type 2: reload the shown month; type 3: select and load the day of date (an API date-time).
 */
public class CalendarEventMessage {

    private final CalendarDay calendar;
    private final boolean selected;
    private final int type;
    private String date;

    public CalendarEventMessage(CalendarDay calendar, boolean selected, int type) {
        this.calendar = calendar;
        this.selected = selected;
        this.type = type;
    }

    public CalendarDay getCalendar() {
        return calendar;
    }

    public CalendarDay getCalendarDay() {
        return calendar;
    }

    public boolean isSelected() {
        return selected;
    }

    public int getType() {
        return type;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
