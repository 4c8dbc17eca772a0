/*
 * Persistent event row, flattened from an EventInfo or from raw values. It keeps ids, type, name,
 * image URLs, location, three datetime strings, the member count and the user's event status as
 * plain fields. The EventInfo constructor turns id and type into strings and picks the banner by
 * type. The raw constructor sets everything except deleted_by. The matching cursor reads these
 * getters when it writes a row.
 */
package com.evrarix.db;

import com.evrarix.model.api.EventInfo;

import io.objectbox.annotation.Entity;

@Entity
public class EventEntity {

    private long id;

    private String event_id;
    private int group_id;
    private String event_type;
    private String name;
    private String banner_image_url;
    private String location_title;
    private int member_count;
    private int event_user_status;
    private String start_datetime;
    private String end_datetime;
    private String rsvp_datetime;
    private String deleted_by;
    private String square_image_url;

    /**
     * Leaves every field at its Java default of 0 or null, including an id of 0.
     */
    @SuppressWarnings("unused")
    private EventEntity() {

    }

    /**
     * eventInfo must be non-null. Every value is copied at construction, so later changes to
     * eventInfo are not seen here.
     */
    public EventEntity(EventInfo eventInfo) {
        // String.valueOf stores the id in text form, e.g. 42 becomes "42".
        this.event_id = String.valueOf(eventInfo.getEventId());
        this.group_id = eventInfo.getGroupId();
        this.event_type = String.valueOf(eventInfo.getEventType());
        this.name = eventInfo.getName();
        // events of type "3" take their banner from a separate image
        if (String.valueOf(eventInfo.getEventType()).equals("3")) {
            this.banner_image_url = eventInfo.getAlternateBannerImageUrl();
        } else {
            this.banner_image_url = eventInfo.getBannerImageUrl();
        }
        this.location_title = eventInfo.getLocationTitle();
        this.start_datetime = eventInfo.getStartDatetime();
        this.end_datetime = eventInfo.getEndDatetime();
        this.rsvp_datetime = eventInfo.getRsvpDatetime();
        this.member_count = eventInfo.getMemberCount();
        this.event_user_status = eventInfo.getEventUserStatus();
        // deleted_by stays null when there is no delete info, and the cursor then sends it with id
        // 0 so it is not written.
        if (eventInfo.getDeleteInfo() != null) {
            this.deleted_by = eventInfo.getDeleteInfo().getDeletedBy();
        }
        this.square_image_url = eventInfo.getSquareImageUrl();
    }

    /**
     * The parameter order differs from the field order: member_count and event_user_status come
     * after rsvp_datetime. deleted_by is never set here, so it stays null.
     */
    public EventEntity(String event_id,
                       int group_id,
                       String event_type,
                       String name,
                       String banner_image_url,
                       String location_title,
                       String start_datetime,
                       String end_datetime,
                       String rsvp_datetime,
                       int member_count,
                       int event_user_status,
                       String square_image_url)
    {
        this.event_id = event_id;
        this.group_id = group_id;
        this.event_type = event_type;
        this.name = name;
        this.banner_image_url = banner_image_url;
        this.location_title = location_title;
        this.start_datetime = start_datetime;
        this.end_datetime = end_datetime;
        this.rsvp_datetime = rsvp_datetime;
        this.member_count = member_count;
        this.event_user_status = event_user_status;
        this.square_image_url = square_image_url;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getEventId() {
        return event_id;
    }

    public int getGroupId() { return group_id; }

    public String getEventType() {
        return event_type;
    }

    public String getName() {
        return name;
    }

    public String getBannerImageUrl() {
        return banner_image_url;
    }

    public String getLocationTitle() {
        return location_title;
    }

    public String getStartDatetime() {
        return start_datetime;
    }

    public String getEndDatetime() {
        return end_datetime;
    }

    public int getMemberCount() {
        return member_count;
    }

    public int getEventUserStatus() {
        return event_user_status;
    }

    public String getRsvpDatetime() {
        return rsvp_datetime;
    }

    public String getDeletedBy() {
        return deleted_by;
    }

    public String getSquareImageUrl() {
        return square_image_url;
    }

}
