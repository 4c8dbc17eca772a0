/*
 * Holds one calendar entry tied to an event: its id, name, location title and banner image URL,
 * the user's status for it, and its start, end and item times. All times stay as the raw strings
 * they were set with. Nothing here parses or orders them, so comparing or sorting needs parsing
 * first. item_id and item_type are ints that read 0 until set, while event_id is a String, so the
 * two ids cannot be used in place of each other.
 */
package com.ixrivel.model.api;

import java.io.Serializable;
import java.util.ArrayList;

public class CalendarEventActivity implements Serializable {

    private String banner_image_url;
    /**
     * Nothing here ties this value to start_datetime; any pair of strings is stored as given.
     */
    private String end_datetime;
    private String event_id;
    /**
     * A free-form string; any value is accepted, null included.
     */
    private String event_user_status;
    private String item_datetime;
    private int item_id;
    private int item_type;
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

    public String getEvent_user_status() {
        return event_user_status;
    }

    public void setEvent_user_status(String event_user_status) {
        this.event_user_status = event_user_status;
    }

    public String getItem_datetime() {
        return item_datetime;
    }

    public void setItem_datetime(String item_datetime) {
        this.item_datetime = item_datetime;
    }

    public int getItem_id() {
        return item_id;
    }

    public void setItem_id(int item_id) {
        this.item_id = item_id;
    }

    public int getItem_type() {
        return item_type;
    }

    public void setItem_type(int item_type) {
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
