/*
 * Holds one event from the device calendar: which calendar and event it is, its title, content and
 * place, and its start and end kept as strings. It has no logic beyond getters and setters.
 */
package com.ixrivel.model;

import java.io.Serializable;
import java.util.ArrayList;

public class DeviceCalendarEvent implements Serializable {

    /**
     * The calendar the event sits in, as opposed to eventId, which names the event itself.
     */
    private String calendarId;
    /** The event's own id in the device calendar. */
    private String eventId;
    private String content;
    /**
     * Start and end are plain strings; no format is checked or parsed here, so readers must agree
     * on one.
     */
    private String endDateTime;
    private String location;
    private String startDateTime;
    private String title;

    public String getCalendarId() {
        return calendarId;
    }

    public void setCalendarId(String calendarId) {
        this.calendarId = calendarId;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getEndDateTime() {
        return endDateTime;
    }

    public void setEndDateTime(String endDateTime) {
        this.endDateTime = endDateTime;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getStartDateTime() {
        return startDateTime;
    }

    public void setStartDateTime(String startDateTime) {
        this.startDateTime = startDateTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
