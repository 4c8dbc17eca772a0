/*
 * A calendar date plus its display state: year, month 1 to 12, day of month, whether it falls in
 * the shown month, whether it is today, the lunar and festival texts, and the marks the screens
 * add. Identity is the date alone: equals, hashCode and compareTo ignore every other field, so a
 * day built fresh by CalendarView matches the selection or a scheme map entry. Day of the week and
 * millis are worked out on demand through a Calendar in the default time zone.
 */
package com.evrarix.calendarview;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * One day of the app's calendar widget: its date, where it stands against today and the shown month,
 * and the schemes (marks) the screens put on it.
 */
public class CalendarDay implements Serializable, Comparable<CalendarDay> {

    /** One mark on a day. */
    public static class Scheme implements Serializable {
        private int type;
        private int shcemeColor;
        private String scheme;

        public Scheme() {
        }

        public Scheme(int type, int color, String scheme) {
            this.type = type;
            this.shcemeColor = color;
            this.scheme = scheme;
        }

        public int getType() {
            return type;
        }

        public int getShcemeColor() {
            return shcemeColor;
        }

        public String getScheme() {
            return scheme;
        }
    }

    private int year;
    private int month;
    private int day;
    /**
     * currentMonth and currentDay can each be read under two getter names that return the same
     * field.
     */
    private boolean currentMonth;
    private boolean currentDay;
    private String lunar;
    private String festival;
    private String customLunar;
    private String scheme;
    private int schemeColor;
    /**
     * Stays null until the first addScheme, or after mergeScheme copies a null list, so getSchemes
     * can return null.
     */
    private List<Scheme> schemes;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public boolean isCurrentMonth() {
        return currentMonth;
    }

    public boolean isInMonth() {
        return currentMonth;
    }

    public void setCurrentMonth(boolean currentMonth) {
        this.currentMonth = currentMonth;
    }

    public boolean isCurrentDay() {
        return currentDay;
    }

    public boolean isToday() {
        return currentDay;
    }

    public void setCurrentDay(boolean currentDay) {
        this.currentDay = currentDay;
    }

    public String getLunar() {
        return lunar;
    }

    public void setLunar(String lunar) {
        this.lunar = lunar;
    }

    public String getFestival() {
        return festival;
    }

    public void setFestival(String festival) {
        this.festival = festival;
    }

    public String getCustomLunar() {
        return customLunar;
    }

    public void setCustomLunar(String customLunar) {
        this.customLunar = customLunar;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    public List<Scheme> getSchemes() {
        return schemes;
    }

    public void addScheme(Scheme item) {
        if (schemes == null) {
            schemes = new ArrayList<>();
        }
        schemes.add(item);
    }

    public int getSchemeCount() {
        return schemes == null ? 0 : schemes.size();
    }

    public boolean hasScheme() {
        // A day counts as marked if it has a list entry or a non-empty single scheme text.
        return getSchemeCount() > 0 || (scheme != null && scheme.length() > 0);
    }

    /** Day of the week, 0 = Sunday to 6 = Saturday. */
    public int getWeek() {
        Calendar c = toCalendar();
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one gives
        // 0 to 6.
        return c.get(Calendar.DAY_OF_WEEK) - 1;
    }

    public boolean isWeekend() {
        int week = getWeek();
        return week == 0 || week == 6;
    }

    public long getTimeInMillis() {
        return toCalendar().getTimeInMillis();
    }

    /** Copies the schemes and marks of another object for the same day. */
    void mergeScheme(CalendarDay other) {
        // Null means no marks are stored for this day, and the current ones stay.
        if (other == null) {
            return;
        }
        // Marks are replaced, not combined, and the schemes list becomes the other object's own
        // list, so adding to one adds to both; customLunar is only overwritten when the other has
        // one.
        scheme = other.scheme;
        schemeColor = other.schemeColor;
        schemes = other.schemes;
        if (other.customLunar != null) {
            customLunar = other.customLunar;
        }
    }

    private Calendar toCalendar() {
        Calendar c = Calendar.getInstance();
        // clear() drops the current time of day, so two objects with the same date give the same
        // millis.
        c.clear();
        // month is 1-based here, while Calendar's month is 0-based.
        c.set(year, month - 1, day);
        return c;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CalendarDay)) {
            return false;
        }
        CalendarDay other = (CalendarDay) o;
        return year == other.year && month == other.month && day == other.day;
    }

    @Override
    public int hashCode() {
        // Packs the date as the decimal number yyyyMMdd: year Y, month 3, day 5 gives Y*10000 +
        // 305.
        return (year * 100 + month) * 100 + day;
    }

    @Override
    public int compareTo(CalendarDay o) {
        // Ordering by that number is chronological because month and day stay below 100.
        return Integer.compare(hashCode(), o.hashCode());
    }

    @Override
    public String toString() {
        // Pads month and day to two digits, which gives the yyyyMMdd key that CalendarView uses
        // for its scheme map.
        return year + "" + (month < 10 ? "0" + month : month) + (day < 10 ? "0" + day : day);
    }
}
