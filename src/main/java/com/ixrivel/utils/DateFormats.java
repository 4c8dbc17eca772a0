/*
 * Every public method goes through three private helpers: parse reads API text, format writes a
 * Date, and reformat chains them with a fallback, so empty or null input gives "" rather than an
 * exception.
 */
package com.ixrivel.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates of the travel screens: what the pickers send to the API ("yyyy-MM-dd", "yyyy-MM-dd
 * HH:mm") and how order, hotel and comment times are shown. The API's texts are read as
 * "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm" or "yyyy-MM-dd"; an unreadable text is shown as it is.
 */
public class DateFormats {

    /**
     * Longest pattern first: DateFormat.parse accepts text that runs on past the pattern, so the
     * bare date pattern put first would read a full timestamp and drop its time.
     */
    private static final String[] API_PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    private static String format(Date date, String pattern) {
        // Formatting uses the device's default locale, while parsing is fixed to Locale.US.
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    private static Date parse(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        for (String pattern : API_PATTERNS) {
            try {
                // Locale.US reads the fixed numeric API text the same way on any device; a failing
                // pattern throws and the loop moves on to the next one.
                return new SimpleDateFormat(pattern, Locale.US).parse(text.trim());
            } catch (ParseException ignored) {
                // try the next form
            }
        }
        return null;
    }

    private static String reformat(String text, String pattern) {
        Date date = parse(text);
        // Unreadable text comes back unchanged and null becomes "", so a label never shows null.
        return date == null ? (text == null ? "" : text) : format(date, pattern);
    }

    // --- picked dates, as the API takes them

    public static String formatDate(Date date) {
        return format(date, "yyyy-MM-dd");
    }

    public static String formatIsoDate(Date date) {
        // Same output as formatDate.
        return format(date, "yyyy-MM-dd");
    }

    public static String formatDateMinute(Date date) {
        return format(date, "yyyy-MM-dd HH:mm");
    }

    public static String formatDateTime(Date date) {
        // Same output as formatDateMinute; no seconds are written.
        return format(date, "yyyy-MM-dd HH:mm");
    }

    // --- shown dates

    public static String formatIsoDateTimeChina(Date date) {
        return format(date, "yyyy年MM月dd日");
    }

    public static String formatIsoDateTimeChina(String text) {
        return reformat(text, "yyyy年MM月dd日");
    }

    public static String formatMonthDay(Date date) {
        return format(date, "MM月dd日");
    }

    public static String formatMonthDay(String text) {
        return reformat(text, "MM月dd日");
    }

    public static String formatMonthDayPadded(Date date) {
        return format(date, "MM-dd");
    }

    public static String formatMonthYear(Date date) {
        return format(date, "yyyy年MM月");
    }

    public static String formatIsoDateOnly(String text) {
        return reformat(text, "yyyy-MM-dd");
    }

    public static String formatIsoDateTime(String text) {
        return reformat(text, "yyyy-MM-dd HH:mm");
    }

    public static String formatIsoDateTimeLong(String text) {
        // Same pattern as formatIsoDateTime, so seconds in the API text are dropped.
        return reformat(text, "yyyy-MM-dd HH:mm");
    }

    public static String formatIsoDateToLong(String text) {
        // Same output as formatIsoDateTimeChina(String).
        return reformat(text, "yyyy年MM月dd日");
    }

    public static String formatIsoDayTime(String text) {
        return reformat(text, "MM-dd HH:mm");
    }

    public static String formatIsoMonthDay(String text) {
        return reformat(text, "MM-dd");
    }

    public static String formatRoomDate(String text) {
        // Same output as formatIsoMonthDay.
        return reformat(text, "MM-dd");
    }

    public static String formatPlayDate(String text) {
        return reformat(text, "yyyy-MM-dd");
    }

    public static String formatCarTime(String text) {
        // Same output as formatIsoDayTime.
        return reformat(text, "MM-dd HH:mm");
    }
}
