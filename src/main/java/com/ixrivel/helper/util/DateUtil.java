package com.ixrivel.helper.util;

import android.content.Context;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Dates of the events shell. The API sends and takes "yyyy-MM-dd HH:mm:ss" in UTC; screens show
 * local time. Parsing never throws: an unreadable text gives null (or the input, for texts).
 */
public class DateUtil {

    public static final String API_DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    public static final String API_DATE = "yyyy-MM-dd";
    public static final String DISPLAY_DATE = "d MMM yyyy";
    public static final String DISPLAY_DATE_TIME = "d MMM yyyy h:mm a";
    public static final String TIME = "h:mm a";

    /** Minutes before the start for each row of R.array.alarm_list; -1 is "none". */
    public static final int[] ALARM_MINUTES = {-1, 0, 5, 15, 30, 60, 120, 1440, 2880, 10080};

    private static SimpleDateFormat local(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault());
    }

    private static SimpleDateFormat utc(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    private static Date parse(SimpleDateFormat format, String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            return format.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    // --- parsing

    /** An API date-time (a zone that follows it is UTC's, as formatServerDate writes it), or an API date. */
    public static Date parseDate(String text) {
        Date date = parse(utc(API_DATE_TIME), text);
        return date != null ? date : parse(local(API_DATE), text);
    }

    public static Date parseDateTime(String text) {
        return parseDate(text);
    }

    public static Date parseApiDateTime(String text) {
        return parseDate(text);
    }

    public static Date parseServerDate(String text) {
        return parseDate(text);
    }

    public static Date parseRsvpDate(String text) {
        return parseDate(text);
    }

    public static Date parseSortDate(String text) {
        return parseDate(text);
    }

    public static Date parseHeaderDate(String text) {
        return parseDate(text);
    }

    public static Date toDate(String text) {
        return parseDate(text);
    }

    /** A date-time text as the date pickers write it, or an API one. */
    public static Date parseDateLenient(String text) {
        Date date = parse(local(DISPLAY_DATE_TIME), text);
        return date != null ? date : parseDate(text);
    }

    public static Date parseDisplayDate(String text) {
        Date date = parse(local(DISPLAY_DATE_TIME), text);
        return date != null ? date : parse(local(DISPLAY_DATE), text);
    }

    // --- API texts

    public static String toApiDateTime(Date date) {
        return date == null ? "" : utc(API_DATE_TIME).format(date);
    }

    /** An API date-time with its zone ("+0000"); the to-do form turns the zone into "+00:00". */
    public static String formatServerDate(Date date) {
        return date == null ? "" : utc(API_DATE_TIME + "Z").format(date);
    }

    public static String toDateTimeString(Date date) {
        return toApiDateTime(date);
    }

    /** The pickers' local text turned into an API date-time. */
    public static String fromSelectedDateTimeToAPIDateTime(String selected) {
        Date date = parseDateLenient(selected);
        return date == null ? selected : toApiDateTime(date);
    }

    /** An API date-time in local time, as an API-shaped text. */
    public static String toLocalTime(String apiDateTime) {
        Date date = parseDate(apiDateTime);
        return date == null ? apiDateTime : local(API_DATE_TIME).format(date);
    }

    /** Seconds cut off: the start of the minute. */
    public static String normalizeTime(String apiDateTime) {
        Date date = parseDate(apiDateTime);
        if (date == null) {
            return apiDateTime;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return toApiDateTime(normalizeTime(calendar).getTime());
    }

    public static Calendar normalizeTime(Calendar calendar) {
        Calendar copy = (Calendar) calendar.clone();
        copy.set(Calendar.SECOND, 0);
        copy.set(Calendar.MILLISECOND, 0);
        return copy;
    }

    /** The last minute of the calendar's day. */
    public static Calendar toAllDayDeadline(Calendar calendar) {
        Calendar copy = (Calendar) calendar.clone();
        copy.set(Calendar.HOUR_OF_DAY, 23);
        copy.set(Calendar.MINUTE, 59);
        copy.set(Calendar.SECOND, 0);
        copy.set(Calendar.MILLISECOND, 0);
        return copy;
    }

    // --- display texts

    public static String format(Date date, String pattern) {
        return date == null ? "" : local(pattern).format(date);
    }

    public static String formatWithPattern(Date date, String pattern) {
        return format(date, pattern);
    }

    public static String formatDate(Date date, String pattern) {
        return format(date, pattern);
    }

    /** An API date-time shown as a local date. */
    public static String format(Context context, String apiDateTime) {
        return formatDate(apiDateTime);
    }

    public static String formatDate(String apiDateTime) {
        Date date = parseDate(apiDateTime);
        return date == null ? (apiDateTime == null ? "" : apiDateTime) : format(date, DISPLAY_DATE);
    }

    public static String formatDate(Date date) {
        return format(date, DISPLAY_DATE);
    }

    public static String formatDisplayDate(Date date) {
        return format(date, DISPLAY_DATE_TIME);
    }

    public static String toDisplayDate(Date date) {
        return format(date, DISPLAY_DATE);
    }

    public static String toDisplayDateTime(Date date) {
        return format(date, DISPLAY_DATE_TIME);
    }

    public static String formatDateTime(Date date) {
        return toApiDateTime(date);
    }

    public static String formatDateTime(String apiDateTime) {
        Date date = parseDate(apiDateTime);
        return date == null ? "" : format(date, DISPLAY_DATE_TIME);
    }

    public static String formatTime(Date date) {
        return format(date, TIME);
    }

    public static String formatTime(Context context, String apiDateTime) {
        return formatTime(parseDate(apiDateTime));
    }

    /** A message's sent time (milliseconds). */
    public static String formatMessageTime(long millis) {
        return formatTimestamp(millis);
    }

    public static String formatTime(long millis) {
        return formatTime(new Date(millis));
    }

    public static String formatTimestamp(long millis) {
        return format(new Date(millis), DISPLAY_DATE_TIME);
    }

    /** Seconds as m:ss. */
    public static String formatDuration(long seconds) {
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    /** Minutes of the day as HH:mm. */
    public static String formatTimeOfDay(int minutes) {
        return String.format(Locale.US, "%02d:%02d", minutes / 60, minutes % 60);
    }

    public static String formatDayTitle(Date date) {
        return format(date, "EEEE, d MMMM");
    }

    public static String formatMonthTitle(Date date) {
        return format(date, "MMMM yyyy");
    }

    public static String formatYearMonth(Date date) {
        return format(date, "MMMM yyyy");
    }

    public static String formatMonthDay(Date date) {
        return format(date, "d MMM");
    }

    public static String getMonthDay(Date date) {
        return format(date, "MM-dd");
    }

    public static String formatDateMonth(Date date) {
        return format(date, "d MMM");
    }

    public static String formatWeekday(Date date) {
        return format(date, "EEE");
    }

    public static String formatWeekdayName(Date date) {
        return format(date, "EEEE");
    }

    public static String getWeekDay(Date date) {
        return format(date, "EEE");
    }

    public static String formatDayOfWeek(Date date) {
        return format(date, "EEE");
    }

    public static String getDayOfWeekText(Date date) {
        return format(date, "EEE");
    }

    public static String formatMonth(Calendar calendar) {
        return format(calendar.getTime(), "MMM");
    }

    public static String getMonthText(Calendar calendar) {
        return formatMonth(calendar);
    }

    // --- ranges: 1 times only, 2 date and times, 3 dates only, 4 full date-times

    public static String formatDateRange(Context context, String start, String end, int style) {
        Date from = parseDate(start);
        Date to = parseDate(end);
        if (from == null) {
            return "";
        }
        String pattern = style == 1 ? TIME : style == 3 ? DISPLAY_DATE : DISPLAY_DATE_TIME;
        String first = format(from, pattern);
        if (to == null) {
            return first;
        }
        boolean sameDay = format(from, API_DATE).equals(format(to, API_DATE));
        String second = style == 2 && sameDay ? format(to, TIME) : format(to, pattern);
        return first.equals(second) ? first : first + " - " + second;
    }

    public static String formatTimeRange(Context context, String start, String end, int style) {
        return formatDateRange(context, start, end, style);
    }

    public static String formatDateTimeRange(Context context, String start, String end, int style) {
        return formatDateRange(context, start, end, style);
    }

    public static String formatEventDateRange(Context context, String start, String end, int style) {
        return formatDateRange(context, start, end, style);
    }

    public static String formatEventDateTime(Context context, String start, String end, int style) {
        return formatDateRange(context, start, end, style);
    }

    public static String formatEventTime(Context context, String start, String end, int style) {
        return formatDateRange(context, start, end, style);
    }

    // --- calendar days

    public static boolean isWeekend(Calendar calendar) {
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        return day == Calendar.SATURDAY || day == Calendar.SUNDAY;
    }

    /** Sundays are shown as holidays. */
    public static boolean isHoliday(Calendar calendar) {
        return calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY;
    }

    public static boolean isHighlightedDate(Calendar calendar) {
        return isWeekend(calendar);
    }

    // --- alarms: an index of ALARM_MINUTES and the API date-time it gives

    /** The alarm date-time for the start and the alarm row, or "" for none. */
    public static String getAlarmDateTime(String startApiDateTime, int alarmIndex, boolean allowPast) {
        Date start = parseDate(startApiDateTime);
        if (start == null || alarmIndex <= 0 || alarmIndex >= ALARM_MINUTES.length) {
            return "";
        }
        Date alarm = new Date(start.getTime() - ALARM_MINUTES[alarmIndex] * 60000L);
        if (!allowPast && alarm.before(new Date())) {
            return "";
        }
        return toApiDateTime(alarm);
    }

    public static String getAlarmTime(String startApiDateTime, int alarmIndex, boolean allowPast) {
        return getAlarmDateTime(startApiDateTime, alarmIndex, allowPast);
    }

    /** The alarm row whose offset matches the start and alarm date-times, 0 when none does. */
    public static int getAlarmIndex(String startApiDateTime, String alarmApiDateTime) {
        Date start = parseDate(startApiDateTime);
        Date alarm = parseDate(alarmApiDateTime);
        if (start == null || alarm == null) {
            return 0;
        }
        long minutes = (start.getTime() - alarm.getTime()) / 60000L;
        for (int i = 1; i < ALARM_MINUTES.length; i++) {
            if (ALARM_MINUTES[i] == minutes) {
                return i;
            }
        }
        return 0;
    }

    public static int getAlarmPosition(String startApiDateTime, String alarmApiDateTime) {
        return getAlarmIndex(startApiDateTime, alarmApiDateTime);
    }

    /** An "h:mm a" text with its AM/PM marker in the default locale's words. */
    public static String localizeTime(String time) {
        if (time == null) {
            return "";
        }
        String[] markers = new java.text.DateFormatSymbols(Locale.getDefault()).getAmPmStrings();
        return time.replace("AM", markers[0]).replace("PM", markers[1]);
    }

    // --- days picked on the app's calendar widget

    /** The start of the picked day. */
    public static Calendar toCalendar(com.evrarix.calendarview.CalendarDay day) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(day.getTimeInMillis());
        return calendar;
    }

    public static long toMillis(com.evrarix.calendarview.CalendarDay day) {
        return day.getTimeInMillis();
    }

    public static long toTimeMillis(com.evrarix.calendarview.CalendarDay day) {
        return day.getTimeInMillis();
    }

    /** An API date-time's time of day (business-money: the ticket screens call it with the API text). */
    public static String formatTime(String apiDateTime) {
        Date date = parseDate(apiDateTime);
        return date == null ? "" : formatTime(date);
    }

    // more: a local API-shaped date-time (toLocalTime's text) in the given pattern (the ticket detail)
    public static String formatDate(String localDateTime, String pattern) {
        Date date = parse(local(API_DATE_TIME), localDateTime);
        return date == null ? "" : local(pattern).format(date);
    }
}
