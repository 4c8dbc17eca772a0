/*
 * Calendar helpers: format and getWeekDay forward to DateUtil, and the rest build a Calendar from
 * the current time and default zone and then set one field.
 */
package com.ixrivel.helper.util;

import android.content.Context;

import java.util.Calendar;
import java.util.Date;

/**
 * Another name for DateUtil's calendar helpers.
 */
public class DateFormatter {

    public static String format(Date date, String pattern) {
        return DateUtil.format(date, pattern);
    }

    public static String getWeekDay(Context context, Date date) {
        // The context is not passed on; a null date gives "", otherwise the short weekday name in
        // the default locale.
        return DateUtil.getWeekDay(date);
    }

    public static Calendar toCalendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        // With a null date the calendar stays at the current time instead of failing.
        if (date != null) {
            calendar.setTime(date);
        }
        return calendar;
    }

    /** The last day of this week (Saturday). */
    public static Date getWeekEnd() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
        return calendar.getTime();
    }

    /** The last day of this month. */
    public static Date getMonthEnd() {
        Calendar calendar = Calendar.getInstance();
        // The maximum comes from the current month, e.g. 29 in a leap-year February.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return calendar.getTime();
    }
}
