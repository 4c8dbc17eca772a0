package com.ixrivel.ui.main.features.event.calendarview_event;

import com.evrarix.calendarview.CalendarDay;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The calendar screens' date strings: "y-m-d" keys, "yyyy-MM" month ranges and scheme maps.
 */
public class DateFields {

    /** Null when the text does not match the pattern. */
    public static Date parseDate(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.ENGLISH).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /** The month "y-m" moved by delta months, as "yyyy-MM". */
    public static String shiftMonth(String yearMonth, int delta) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parseDate(yearMonth, "yyyy-M"));
        calendar.add(Calendar.MONTH, delta);
        return new SimpleDateFormat("yyyy-MM", Locale.ENGLISH).format(calendar.getTime());
    }

    /** {year, 1-based month, day} of the date. */
    public static int[] toYearMonthDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)};
    }

    /** "2024-03-05" as {"2024", "03", "05"}; null unless it has three numeric parts. */
    public static String[] splitDate(String date) {
        if (date == null) {
            return null;
        }
        String[] split = date.trim().split(" ")[0].split("-");
        if (split.length != 3) {
            return null;
        }
        for (String part : split) {
            if (!part.matches("\\d+")) {
                return null;
            }
        }
        return split;
    }

    /** The days keyed as CalendarView.setSchemeDate reads them (CalendarDay.toString()). */
    public static Map<String, CalendarDay> toSchemeMap(List<CalendarDay> days) {
        Map<String, CalendarDay> map = new HashMap<>();
        for (CalendarDay day : days) {
            map.put(day.toString(), day);
        }
        return map;
    }

    /** {lunar year, lunar month (negative when leap), lunar day} of the date. */
    public static int[] toLunarFields(Date date) {
        com.nlf.calendar.Lunar lunar = com.nlf.calendar.Solar.fromDate(date).getLunar();
        return new int[]{lunar.getYear(), lunar.getMonth(), lunar.getDay()};
    }
}
