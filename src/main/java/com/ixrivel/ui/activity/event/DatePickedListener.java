/*
 * Receives a date from the picker and routes it by the activity's timePickerType. Types 1 and 2
 * set the start and end dates, keep nightCount in step and reload nearby hotels. Types 3 and 4
 * either set the go and back car times or, for some product types, reset the car price and request
 * car types for that date. Types 5 to 7 only store the date and show it.
 */
package com.ixrivel.ui.activity.event;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.ixrivel.R;
import com.ixrivel.utils.CalendarHelper;
import com.ixrivel.utils.DateFormats;
import com.ixrivel.utils.DialogUtils;

import java.util.Calendar;
import java.util.Date;

class DatePickedListener implements OnTimeSelectListener {
    final SelectEventActivity activity;

    DatePickedListener(SelectEventActivity selecteventactivity) {
        activity = selecteventactivity;
    }

    @Override
    public void onTimeSelect(Date date, View view)
    {
        if(activity.timePickerType == 1) {
        	// Both values are day counts: startTime runs from now to the picked date, and endTime
        	// runs from the picked date to the current end date.
        	int startTime = activity.daysBetween(new Date(), date);
        	int endTime = activity.daysBetween(date, activity.endDate);
            // A start date before today is ignored, with no message shown.
            if(startTime >= 0)
            {
                // Example: a start picked 2 days before the end gives endTime 2, so nightCount
                // becomes 2 and the end date stays as it was.
                if(endTime > 0)
                {
                    activity.nightCount = endTime;
                    activity.showNightCount();
                    activity.startDate = date;
                    activity.tv_selete_time_start.setText(DateFormats.formatMonthDayPadded(date));
                    activity.startDateStr = activity.formatDate(activity.startDate);
                } else
                {
                    // The end date is no longer after the start date, so move it
                    activity.nightCount = 1;
                    activity.showNightCount();
                    activity.startDate = date;
                    activity.tv_selete_time_start.setText(DateFormats.formatMonthDayPadded(date));
                    activity.startDateStr = activity.formatDate(activity.startDate);
                    // The end date moves to the normalized start plus one day, so it matches
                    // nightCount 1.
                    Calendar nextDay = Calendar.getInstance();
                    nextDay.setTime(CalendarHelper.normalizeDate(date));
                    nextDay.add(Calendar.DAY_OF_MONTH, 1);
                    activity.endDate = nextDay.getTime();
                    activity.tv_selete_time_end.setText(DateFormats.formatMonthDayPadded(activity.endDate));
                    activity.endDateStr = activity.formatDate(activity.endDate);
                }
                activity.requestHotelNearby();
            }
        } else
            if(activity.timePickerType == 2) {
            	int startTime = activity.daysBetween(activity.startDate, date);
                // The end date must be at least one day after the start; otherwise a toast is
                // shown and nothing changes.
                if(startTime > 0)
                {
                    activity.nightCount = startTime;
                    activity.showNightCount();
                    activity.endDate = date;
                    activity.tv_selete_time_end.setText(DateFormats.formatMonthDayPadded(date));
                    activity.endDateStr = activity.formatDate(activity.endDate);
                    // A valid end date reloads nearby hotels, as any accepted start date does
                    // above.
                    activity.requestHotelNearby();
                } else
                {
                    DialogUtils.showToast(activity, activity.getString(R.string.travel_endtime_up_startime));
                }
            } else
                if(activity.timePickerType == 3)
                {
                    // Times in the past are rejected with a toast. Product types 1, 2, 4, 5 and 6
                    // reset the car price and request car types for the date instead of setting
                    // the go time here; every other type sets the go time directly.
                    if(date.getTime() - (new Date()).getTime() >= 0L)
                        if(!"1".equals(activity.productType) && !"2".equals(activity.productType) && !"4".equals(activity.productType) && !"5".equals(activity.productType) && !"6".equals(activity.productType))
                        {
                            activity.goTime = date;
                            activity.goCode = (new StringBuilder()).append(DateFormats.formatDateMinute(date)).append(":00").toString();
                            activity.tv_selete_time_1.setText(DateFormats.formatDateTime(date));
                        } else
                        {
                            activity.resetCarPrice();
                            activity.requestCarTypes(activity.productType, date);
                        }
                    else
                    {
                        DialogUtils.showToast(activity, activity.getString(R.string.business_time_start_greater_current));
                    }
                } else
                    if(activity.timePickerType == 4)
                    {
                        // A past time is ignored without a toast, unlike type 3. Type "3" reloads
                        // car types for the date; other types set the back time, and type "1" then
                        // also asks for a new cart price.
                        if(date.getTime() - (new Date()).getTime() >= 0L)
                        {
                            if("3".equals(activity.productType))
                            {
                                activity.resetCarPrice();
                                activity.requestCarTypes(activity.productType, date);
                            } else
                            {
                                activity.backTime = date;
                                activity.backCode = (new StringBuilder()).append(DateFormats.formatDateMinute(date)).append(":00").toString();
                                activity.tv_selete_time_2.setText(DateFormats.formatDateTime(date));
                                if("1".equals(activity.productType))
                                {
                                    activity.tryRequestCartPrice();
                                }
                            }
                        }
                    } else
                        if(activity.timePickerType == 5)
                        {
                            // Types 5 to 7 skip any past-date check. Types 5 and 6 write to the
                            // same tv_3car_up_time view but store into different fields.
                            activity.upDate = date;
                            activity.tv_3car_up_time.setText(DateFormats.formatDateTime(activity.upDate));
                        } else
                            if(activity.timePickerType == 6)
                            {
                                activity.portGoDate = date;
                                activity.tv_3car_up_time.setText(DateFormats.formatDateTime(activity.portGoDate));
                            } else
                                if(activity.timePickerType == 7)
                                {
                                    activity.backDate = date;
                                    activity.tv_3car_back_time.setText(DateFormats.formatDateTime(activity.backDate));
                                }
    }
}
