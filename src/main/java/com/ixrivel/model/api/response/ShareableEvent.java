/*
 * Plain holder for one event shown for sharing: banner image URL, start and end times, id, item
 * type, location title, name, and a count of friends going. Every field is a string and each
 * setter simply replaces it. Nothing is parsed or checked here, so callers must convert the times
 * and the count themselves.
 */
package com.ixrivel.model.api.response;

import java.io.Serializable;
import java.util.ArrayList;

public class ShareableEvent implements Serializable {

    private String banner_image_url;
    private String end_datetime;
    private String event_id;
    /**
     * A count stored as text. A value such as "3" must be parsed before any arithmetic, and it may
     * be null or not a number at all.
     */
    private String friend_going_count;
    /**
     * Stored as received; the class does not check it against any fixed set of types.
     */
    private String item_type;
    private String location_title;
    private String name;
    private String start_datetime;

    public String getBanner_image_url() {
        return banner_image_url;
    }

    public void setBanner_image_url(String banner_image_url) {
        this.banner_image_url = banner_image_url;
    }

    public String getEnd_datetime() {
        return end_datetime;
    }

    public void setEnd_datetime(String end_datetime) {
        this.end_datetime = end_datetime;
    }

    public String getEvent_id() {
        return event_id;
    }

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }

    public String getFriend_going_count() {
        return friend_going_count;
    }

    public void setFriend_going_count(String friend_going_count) {
        this.friend_going_count = friend_going_count;
    }

    public String getItem_type() {
        return item_type;
    }

    public void setItem_type(String item_type) {
        this.item_type = item_type;
    }

    public String getLocation_title() {
        return location_title;
    }

    public void setLocation_title(String location_title) {
        this.location_title = location_title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStart_datetime() {
        return start_datetime;
    }

    public void setStart_datetime(String start_datetime) {
        this.start_datetime = start_datetime;
    }

}
