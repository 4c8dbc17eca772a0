package com.ixrivel.helper.util;

import android.content.Context;
import android.database.Cursor;
import android.provider.CalendarContract;

import com.ixrivel.model.DeviceCalendarEvent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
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
        String[] args = calendarId != null
                ? new String[]{String.valueOf(start), String.valueOf(start + 86400000L), calendarId}
                : new String[]{String.valueOf(start), String.valueOf(start + 86400000L)};
        String[] projection = {CalendarContract.Events.CALENDAR_ID, CalendarContract.Events.TITLE,
                CalendarContract.Events.DESCRIPTION, CalendarContract.Events.DTSTART, CalendarContract.Events.DTEND,
                CalendarContract.Events.EVENT_LOCATION};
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
                event.setCalendarId(cursor.getString(0));
                event.setTitle(cursor.getString(1));
                event.setContent(cursor.getString(2));
                event.setStartDateTime(cursor.getString(3));
                event.setEndDateTime(cursor.getString(4));
                event.setLocation(cursor.getString(5));
                events.add(event);
            }
        } finally {
            cursor.close();
        }
        return events;
    }
}
