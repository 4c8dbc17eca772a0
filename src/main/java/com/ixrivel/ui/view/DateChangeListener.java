/*
 * Reacts to a new day on the date wheel by limiting or restoring the hour and minute ranges of the
 * shared DateTimeSeletorView. It compares the chosen entry of dates with minDate and records in
 * hourEnabled whether the minimum-day limit is on.
 */
package com.ixrivel.ui.view;

import com.ixrivel.utils.CalendarHelper;

import java.util.Date;

class DateChangeListener implements com.contrarywind.listener.OnItemSelectedListener {
    final DateTimeSeletorView timeSelector;

    DateChangeListener(DateTimeSeletorView timeSelector) {
        this.timeSelector = timeSelector;
    }

    @Override
    public void onItemSelected(int index) {
        Date dateSelected = timeSelector.minDate;
        Date dateFromDatePicker = (Date) timeSelector.dates.get(index);
        String dateSelectedFormatted = CalendarHelper.formatDateWithWeekday(timeSelector.getContext(), dateSelected);
        String dateFromDatePickerFormatted = CalendarHelper.formatDateWithWeekday(timeSelector.getContext(), dateFromDatePicker);
        // The days are compared as formatted strings rather than with Date.equals, so any
        // time-of-day part that the format leaves out is ignored.
        if(dateSelectedFormatted.equals(dateFromDatePickerFormatted)){
            // On the minimum day, hours start at minHour and minutes start at minMinute.
            timeSelector.hourEnabled = true;
            timeSelector.setHourUpdate(timeSelector.minHour);
            timeSelector.fillMinutes(timeSelector.minMinute, 59);
        }else if(timeSelector.hourEnabled) {
            timeSelector.hourEnabled = false;
            timeSelector.setHourUpdate(0);
            timeSelector.fillMinutes(0, 59);
        }
    }
}
