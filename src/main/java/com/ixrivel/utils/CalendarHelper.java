package com.ixrivel.utils;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Today's date parts and the date labels of the travel date pickers.
 */
public class CalendarHelper {

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /** 1 to 12. */
    public static int getCurrentMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getCurrentDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /**
     * travel-booking: the day after the given year, month (1-based) and day, as "yyyy-MM-dd": the
     * hotel screen's check-out ("tomorrow") for a check-in today.
     */
    public static String formatYearMonthDay(int year, int month, int day) {
        Calendar next = Calendar.getInstance();
        next.set(year, month - 1, day + 1);
        return String.format(Locale.US, "%04d-%02d-%02d", next.get(Calendar.YEAR), next.get(Calendar.MONTH) + 1, next.get(Calendar.DAY_OF_MONTH));
    }

    /** e.g. "05-20 Mon". */
    public static String formatDateWithWeekday(Context context, Date date) {
        return new SimpleDateFormat("MM-dd", Locale.getDefault()).format(date) + " " + getWeekdayName(context, date);
    }

    public static String getWeekdayName(Context context, Date date) {
        return new SimpleDateFormat("EEE", Locale.getDefault()).format(date);
    }

    /** The same day at midnight. */
    public static Date normalizeDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }
}
