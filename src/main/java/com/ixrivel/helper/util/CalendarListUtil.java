package com.ixrivel.helper.util;

import android.content.Context;
import android.database.Cursor;
import android.provider.CalendarContract;

import com.ixrivel.model.DeviceCalendarEvent;
import com.ixrivel.model.api.CalendarEventActivity;
import com.ixrivel.model.api.CalendarListItem;
import com.ixrivel.model.api.CalendarPublicEvent;
import com.ixrivel.model.api.CalendarToDoItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

public class CalendarListUtil {

    /**
     * The device calendar's events that start on one day ("dd/MM/yyyy"), of one calendar or, with
     * calendarId null, of all; empty without the calendar permission or provider. (calendar part)
     */
    public static ArrayList<DeviceCalendarEvent> getDeviceEvents(Context context, String date, String calendarId) {
        ArrayList<DeviceCalendarEvent> events = new ArrayList<>();
        long start;
        try {
            start = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).parse(date).getTime();
        } catch (ParseException e) {
            return events;
        }
        String selection = CalendarContract.Events.DTSTART + " >= ? AND " + CalendarContract.Events.DTSTART + " < ?"
                + (calendarId != null ? " AND " + CalendarContract.Events.CALENDAR_ID + " = ?" : "");
        Calendar next = Calendar.getInstance();
        next.setTimeInMillis(start);
        next.add(Calendar.DAY_OF_MONTH, 1);
        long end = next.getTimeInMillis();
        String[] args = calendarId != null
                ? new String[]{String.valueOf(start), String.valueOf(end), calendarId}
                : new String[]{String.valueOf(start), String.valueOf(end)};
        String[] projection = {CalendarContract.Events.CALENDAR_ID, CalendarContract.Events.TITLE,
                CalendarContract.Events.DESCRIPTION, CalendarContract.Events.DTSTART, CalendarContract.Events.DTEND,
                CalendarContract.Events.EVENT_LOCATION, CalendarContract.Events._ID};
        Cursor cursor;
        try {
            cursor = context.getContentResolver().query(CalendarContract.Events.CONTENT_URI, projection, selection, args, null);
        } catch (RuntimeException e) {
            return events;
        }
        if (cursor == null) {
            return events;
        }
        try {
            while (cursor.moveToNext()) {
                DeviceCalendarEvent event = new DeviceCalendarEvent();
                // its callers (the agenda's row ids, the poll's date rows) take this as the phone event's own id
                event.setCalendarId(cursor.getString(6));
                event.setTitle(cursor.getString(1));
                event.setContent(cursor.getString(2));
                event.setStartDateTime(cursor.getString(3));
                event.setEndDateTime(cursor.getString(4));
                event.setLocation(cursor.getString(5));
                event.setEventId(cursor.getString(6));
                events.add(event);
            }
        } finally {
            cursor.close();
        }
        return events;
    }
    // --- the agenda's date rows (calendar part)

    /** The rows, each with its own copy of its child list, so that changes leave the given rows alone. */
    public static ArrayList<CalendarListItem> copy(ArrayList<CalendarListItem> items) {
        ArrayList<CalendarListItem> copy = new ArrayList<>();
        if (items != null) {
            for (CalendarListItem item : items) {
                copy.add(new CalendarListItem(item.getDate(), new ArrayList<>(item.getChildList())));
            }
        }
        return copy;
    }

    public static ArrayList<CalendarListItem> prepareForMerge(ArrayList<CalendarListItem> items) {
        return copy(items);
    }

    /** Drops the rows that have no child left. */
    public static ArrayList<CalendarListItem> finishMerge(ArrayList<CalendarListItem> items) {
        Iterator<CalendarListItem> iterator = items.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getChildList().isEmpty()) {
                iterator.remove();
            }
        }
        return items;
    }

    /** A row date as "yyyy-MM-dd", whatever time it carries; the text itself when it does not parse. */
    public static String toCompareDate(String date) {
        Date parsed = DateUtil.parseDate(date);
        return parsed == null ? String.valueOf(date) : DateUtil.format(parsed, DateUtil.API_DATE);
    }

    /** Rows in date order, each row's children in time order. */
    public static ArrayList<CalendarListItem> sortByDate(ArrayList<CalendarListItem> items) {
        for (CalendarListItem item : items) {
            item.sortDataList();
        }
        Collections.sort(items, new Comparator<CalendarListItem>() {
            @Override
            public int compare(CalendarListItem o1, CalendarListItem o2) {
                return toCompareDate(o1.getDate()).compareTo(toCompareDate(o2.getDate()));
            }
        });
        return items;
    }

    /**
     * Adds the device calendar's events whose title holds the keyword (any, when empty) to each day
     * between the list's first and last day, and of the range the list loaded (its first and last
     * day, when given): to the day's row, or to a new row when the day holds only the phone's events.
     */
    public static ArrayList<CalendarListItem> mergeDeviceEvents(Context context, ArrayList<CalendarListItem> items, String keyword, String... loaded) {
        String first = null, last = null;
        for (CalendarListItem item : items) {
            // merged once: a row merged before keeps no older copy of the phone's events
            item.getChildList().removeIf(child -> child instanceof DeviceCalendarEvent);
            if (DateUtil.parseDate(item.getDate()) == null) continue;
            String day = toCompareDate(item.getDate());
            if (first == null || day.compareTo(first) < 0) first = day;
            if (last == null || day.compareTo(last) > 0) last = day;
        }
        for (String bound : loaded) {
            if (DateUtil.parseDate(bound) == null) continue;
            String day = toCompareDate(bound);
            if (first == null || day.compareTo(first) < 0) first = day;
            if (last == null || day.compareTo(last) > 0) last = day;
        }
        if (first == null) return items;
        Calendar day = Calendar.getInstance();
        day.setTime(DateUtil.parseDate(first));
        for (String date = first; date.compareTo(last) <= 0; day.add(Calendar.DAY_OF_MONTH, 1), date = DateUtil.format(day.getTime(), DateUtil.API_DATE)) {
            CalendarListItem row = null;
            for (CalendarListItem item : items) {
                if (row == null && date.equals(toCompareDate(item.getDate()))) row = item;
            }
            ArrayList<Object> events = new ArrayList<>();
            for (DeviceCalendarEvent event : getDeviceEvents(context, DateUtil.format(day.getTime(), "dd/MM/yyyy"), null)) {
                if (keyword == null || keyword.isEmpty() || (event.getTitle() != null && event.getTitle().contains(keyword))) {
                    events.add(event);
                }
            }
            if (row != null) {
                row.getChildList().addAll(events);
            } else if (!events.isEmpty()) {
                items.add(new CalendarListItem(date, events));
            }
        }
        return items;
    }

    public static ArrayList<CalendarListItem> removeDeviceEvents(ArrayList<CalendarListItem> items) {
        for (CalendarListItem item : items) {
            Iterator<Object> iterator = item.getChildList().iterator();
            while (iterator.hasNext()) {
                if (iterator.next() instanceof DeviceCalendarEvent) iterator.remove();
            }
        }
        return finishMerge(items);
    }

    /**
     * The rows that the agenda shows: children of the shown types ("1" private event, "2" activity,
     * "3" public event, "4" to-do; device events always), between the first and last date when both
     * are given; with keepEmpty, rows without children stay.
     */
    public static ArrayList<CalendarListItem> buildDisplayList(ArrayList<CalendarListItem> items, Object from, Object to,
                                                               String firstDate, String lastDate, boolean isSelectNearDate,
                                                               boolean isSync, boolean keepEmpty, ArrayList<String> showTypes) {
        ArrayList<CalendarListItem> result = new ArrayList<>();
        for (CalendarListItem item : items) {
            if (!inRange(item.getDate(), firstDate, lastDate)) continue;
            ArrayList<Object> children = new ArrayList<>();
            for (Object child : item.getChildList()) {
                if (child instanceof DeviceCalendarEvent || showTypes == null
                        || showTypes.contains(String.valueOf(item.getItemTypeFromObject(child)))) {
                    children.add(child);
                }
            }
            if (keepEmpty || !children.isEmpty()) result.add(new CalendarListItem(item.getDate(), children));
        }
        return result;
    }

    /**
     * Keeps the children whose name holds the search term, between the start and end dates when
     * both are given, and without device events, activities or events where those filters are on.
     */
    public static ArrayList<CalendarListItem> filterItems(ArrayList<CalendarListItem> items, Object unused, String searchTerm,
                                                          String startDate, String endDate, boolean filterDeviceEvents,
                                                          boolean filterActivities, boolean filterEvents, ArrayList<String> recentSearches) {
        ArrayList<CalendarListItem> result = new ArrayList<>();
        for (CalendarListItem item : items) {
            if (!inRange(item.getDate(), startDate, endDate)) continue;
            ArrayList<Object> children = new ArrayList<>();
            for (Object child : item.getChildList()) {
                if (filterDeviceEvents && child instanceof DeviceCalendarEvent) continue;
                if (filterActivities && child instanceof CalendarEventActivity && ((CalendarEventActivity) child).getItem_type() == 2) continue;
                if (filterEvents && (child instanceof CalendarPublicEvent
                        || (child instanceof CalendarEventActivity && ((CalendarEventActivity) child).getItem_type() != 2))) continue;
                if (searchTerm != null && !searchTerm.isEmpty() && !nameOf(child).contains(searchTerm)) continue;
                children.add(child);
            }
            if (!children.isEmpty()) result.add(new CalendarListItem(item.getDate(), children));
        }
        return result;
    }

    private static boolean inRange(String date, String start, String end) {
        if (start == null || end == null) return true;
        String day = toCompareDate(date);
        return day.compareTo(toCompareDate(start)) >= 0 && day.compareTo(toCompareDate(end)) <= 0;
    }

    private static String nameOf(Object child) {
        String name = null;
        if (child instanceof CalendarEventActivity) name = ((CalendarEventActivity) child).getName();
        else if (child instanceof CalendarPublicEvent) name = ((CalendarPublicEvent) child).getName();
        else if (child instanceof CalendarToDoItem) name = ((CalendarToDoItem) child).getName();
        else if (child instanceof DeviceCalendarEvent) name = ((DeviceCalendarEvent) child).getTitle();
        return name == null ? "" : name;
    }
}
