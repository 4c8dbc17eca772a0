package com.ixrivel.ui.main.features.event.calendarview_event;

/**
 * Told when the calendar of CalendarEventFragment shows another month (1-based).
 */
public interface MonthChangeListener {
    void onMonthChanged(int year, int month);
}
