/*
 * Reacts to a new hour on the hour wheel by limiting or restoring the minute range of the shared
 * DateTimeSeletorView. The limit applies only when the day now on wv_month_day matches minDate and
 * the picked hour equals minHour. minuteEnabled records whether it is on.
 */
package com.ixrivel.ui.view;

import com.ixrivel.utils.CalendarHelper;

import java.util.Date;

class HourChangeListener implements com.contrarywind.listener.OnItemSelectedListener {
    final DateTimeSeletorView timeSelector;

    HourChangeListener(DateTimeSeletorView timeSelector) {
        this.timeSelector = timeSelector;
    }

    @Override
    public void onItemSelected(int index) {
        Date dateSelected =  timeSelector.minDate;
        // The day comes from the date wheel's current item, because this event's index refers to
        // hourLabels.
        Date dateFromDatePicker = (Date) timeSelector.dates.get(timeSelector.wv_month_day.getCurrentItem());
        String dateSelectedFormatted = CalendarHelper.formatDateWithWeekday(timeSelector.getContext(), dateSelected);
        String dateFromDatePickerFormatted = CalendarHelper.formatDateWithWeekday(timeSelector.getContext(), dateFromDatePicker);
        // Minutes are limited only on the minimum date at the minimum hour; the label is read as a
        // number, so 9 matches label "09".
        if(dateSelectedFormatted.equals(dateFromDatePickerFormatted) && timeSelector.minHour == Integer.parseInt(timeSelector.hourLabels.get(index))) {
            timeSelector.minuteEnabled = true;
            timeSelector.fillMinutes(timeSelector.minMinute, 59);
        }else if(timeSelector.minuteEnabled) {
            timeSelector.minuteEnabled = false;
            timeSelector.fillMinutes(0, 59);
        }
    }
}
