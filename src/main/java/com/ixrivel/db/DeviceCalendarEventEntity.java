/*
 * Persistent form of a device calendar event. It extends DeviceCalendarEvent, overrides its
 * getters to return its own fields, and adds a long id and a cachedEvent flag. The six-argument
 * constructor sets the text fields and clears the flag. setCachedEvent is the only shown way to
 * set it.
 */
package com.ixrivel.db;

import com.ixrivel.model.DeviceCalendarEvent;

import io.objectbox.annotation.Entity;

@Entity
public class DeviceCalendarEventEntity extends DeviceCalendarEvent {

    private long id;

    private String calendarId;
    private String title;
    private String content;
    private String startDateTime;
    private String endDateTime;
    private String location;
    private boolean cachedEvent;

    public DeviceCalendarEventEntity() {
    }

    public DeviceCalendarEventEntity(String calendarId, String title, String content,
                                     String startDateTime, String endDateTime, String location) {
        this.calendarId = calendarId;
        this.title = title;
        this.content = content;
        this.startDateTime = startDateTime;
        this.endDateTime = endDateTime;
        this.location = location;
        this.cachedEvent = false;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * These overrides return this class's own fields, so callers reading through
     * DeviceCalendarEvent get the values stored here.
     */
    @Override
    public String getCalendarId() {
        return calendarId;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public String getStartDateTime() {
        return startDateTime;
    }

    @Override
    public String getEndDateTime() {
        return endDateTime;
    }

    @Override
    public String getLocation() {
        return location;
    }

    public boolean isCachedEvent() {
        return cachedEvent;
    }

    public void setCachedEvent(boolean cachedEvent) {
        this.cachedEvent = cachedEvent;
    }
}
