/*
 * Carries an event edit as fifteen string fields plus three multimedia lists, created only through
 * the nested Builder because the constructor is private. The Builder gathers values through
 * chained calls, and build() copies them into a new request in one step; after that the setters
 * can still change any field. Lists are stored by reference at every step, so a list changed after
 * build() changes the request too. toString prints every field, quoting some and not others.
 */
package com.ixrivel.model.api.request;

import com.ixrivel.model.api.Multimedia;

import java.util.ArrayList;
import java.util.List;

public class EditEventRequest {

    /**
     * Date, time and coordinate values are all kept as strings; nothing here parses or checks
     * their format, so any string, empty or null is accepted.
     */
    private String event_type;
    private String event_id;
    private String name;
    private String start_datetime;
    private String end_datetime;
    private String banner_image_url;
    private String event_info_banner_image_url;
    private String details;
    private String rsvp_datetime;
    private String start_alarm_datetime;
    private String rsvp_alarm_datetime;
    private String location_title;
    private String location_address;
    /**
     * location_lat and location_lng are strings like the rest, but toString prints them without
     * surrounding quotes.
     */
    private String location_lat;
    private String location_lng;

    /**
     * Three multimedia collections with different element types: Multimedia items, String entries
     * and untyped Object entries; nothing in this class relates one to another.
     */
    private List<Multimedia> event_info_multimedia;
    private ArrayList<String> edit_event_multimedia;
    /**
     * Elements are plain Object, so toString shows each one through that element's own toString.
     */
    private ArrayList<Object> multimedia;


    /**
     * Reached only from Builder.build(); each field is copied from the builder once, and any field
     * never set on the builder arrives as null.
     */
    private EditEventRequest(Builder builder) {
        this.event_type = builder.event_type;
        this.event_id = builder.event_id;
        this.name = builder.name;
        this.start_datetime = builder.start_datetime;
        this.end_datetime = builder.end_datetime;
        this.banner_image_url = builder.banner_image_url;
        this.event_info_banner_image_url = builder.event_info_banner_image_url;
        this.details = builder.details;
        this.rsvp_datetime = builder.rsvp_datetime;
        this.start_alarm_datetime = builder.start_alarm_datetime;
        this.rsvp_alarm_datetime = builder.rsvp_alarm_datetime;
        this.location_title = builder.location_title;
        this.location_address = builder.location_address;
        this.location_lat = builder.location_lat;
        this.location_lng = builder.location_lng;

        // The three lists are the same objects the builder holds, so adding to one after build()
        // also shows up in this request; reassigning a builder field later does not.
        this.event_info_multimedia = builder.event_info_multimedia;
        this.edit_event_multimedia = builder.edit_event_multimedia;
        this.multimedia = builder.multimedia;
    }

    public String getEvent_type() {
        return event_type;
    }

    /**
     * Setters replace one field after build() with no checks, and null is accepted.
     */
    public void setEvent_type(String event_type) {
        this.event_type = event_type;
    }

    public String getEvent_id() {
        return event_id;
    }

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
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

    public String getEnd_datetime() {
        return end_datetime;
    }

    public void setEnd_datetime(String end_datetime) {
        this.end_datetime = end_datetime;
    }

    public String getBanner_image_url() {
        return banner_image_url;
    }

    public void setBanner_image_url(String banner_image_url) {
        this.banner_image_url = banner_image_url;
    }

    public String getEvent_info_banner_image_url() {
        return event_info_banner_image_url;
    }

    public void setEvent_info_banner_image_url(String event_info_banner_image_url) {
        this.event_info_banner_image_url = event_info_banner_image_url;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getRsvp_datetime() {
        return rsvp_datetime;
    }

    public void setRsvp_datetime(String rsvp_datetime) {
        this.rsvp_datetime = rsvp_datetime;
    }

    public String getStart_alarm_datetime() {
        return start_alarm_datetime;
    }

    public void setStart_alarm_datetime(String start_alarm_datetime) {
        this.start_alarm_datetime = start_alarm_datetime;
    }

    public String getRsvp_alarm_datetime() {
        return rsvp_alarm_datetime;
    }

    public void setRsvp_alarm_datetime(String rsvp_alarm_datetime) {
        this.rsvp_alarm_datetime = rsvp_alarm_datetime;
    }

    public String getLocation_title() {
        return location_title;
    }

    public void setLocation_title(String location_title) {
        this.location_title = location_title;
    }

    public String getLocation_address() {
        return location_address;
    }

    public void setLocation_address(String location_address) {
        this.location_address = location_address;
    }

    public String getLocation_lat() {
        return location_lat;
    }

    public void setLocation_lat(String location_lat) {
        this.location_lat = location_lat;
    }

    public String getLocation_lng() {
        return location_lng;
    }

    public void setLocation_lng(String location_lng) {
        this.location_lng = location_lng;
    }

    public List<Multimedia> getEvent_info_multimedia() {
        return event_info_multimedia;
    }

    public void setEvent_info_multimedia(List<Multimedia> event_info_multimedia) {
        this.event_info_multimedia = event_info_multimedia;
    }

    /**
     * Returns the live list, so a caller that adds or removes entries changes this request.
     */
    public ArrayList<String> getEdit_event_multimedia() {
        return edit_event_multimedia;
    }

    public void setEdit_event_multimedia(ArrayList<String> edit_event_multimedia) {
        this.edit_event_multimedia = edit_event_multimedia;
    }

    /**
     * Also returns the live list rather than a copy.
     */
    public ArrayList<Object> getMultimedia() {
        return multimedia;
    }

    public void setMultimedia(ArrayList<Object> multimedia) {
        this.multimedia = multimedia;
    }

    @Override
    public String toString() {
        // The first thirteen strings are wrapped in single quotes, while location_lat,
        // location_lng and the three lists are appended bare; a null field prints as null.
        // Example: name "Party" and location_lat "1.5" give name='Party' and location_lat=1.5, and
        // a list of "a" and "b" prints as [a, b].
        return "EditEventRequest{" +
                "event_type='" + event_type + '\'' +
                ", event_id='" + event_id + '\'' +
                ", name='" + name + '\'' +
                ", start_datetime='" + start_datetime + '\'' +
                ", end_datetime='" + end_datetime + '\'' +
                ", banner_image_url='" + banner_image_url + '\'' +
                ", event_info_banner_image_url='" + event_info_banner_image_url + '\'' +
                ", details='" + details + '\'' +
                ", rsvp_datetime='" + rsvp_datetime + '\'' +
                ", start_alarm_datetime='" + start_alarm_datetime + '\'' +
                ", rsvp_alarm_datetime='" + rsvp_alarm_datetime + '\'' +
                ", location_title='" + location_title + '\'' +
                ", location_address='" + location_address + '\'' +
                ", location_lat=" + location_lat +
                ", location_lng=" + location_lng +
                ", event_info_multimedia=" + event_info_multimedia +
                ", edit_event_multimedia=" + edit_event_multimedia +
                ", multimedia=" + multimedia +
                '}';
    }

    /**
     * Mutable builder holding the same eighteen fields; each method stores its argument and
     * returns this so calls chain, and a second call for the same field overwrites the first.
     * Calling build() twice gives two separate requests that share the same list objects.
     */
    public static final class Builder {
        private String event_type;
        private String event_id;
        private String name;
        private String start_datetime;
        private String end_datetime;
        private String banner_image_url;
        private String event_info_banner_image_url;
        private String details;
        private String rsvp_datetime;
        private String start_alarm_datetime;
        private String rsvp_alarm_datetime;
        private String location_title;
        private String location_address;
        private String location_lat;
        private String location_lng;

        private List<Multimedia> event_info_multimedia;
        private ArrayList<String> edit_event_multimedia;
        private ArrayList<Object> multimedia;

        /**
         * Starts with every field null.
         */
        public Builder() {
        }

        /**
         * Example chain: new Builder().event_id("7").name("A").build() yields a request with those
         * two fields set and the other sixteen null.
         */
        public Builder event_type(String event_type) {
            this.event_type = event_type;
            return this;
        }

        public Builder event_id(String event_id) {
            this.event_id = event_id;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder start_datetime(String start_datetime) {
            this.start_datetime = start_datetime;
            return this;
        }

        public Builder end_datetime(String end_datetime) {
            this.end_datetime = end_datetime;
            return this;
        }

        public Builder banner_image_url(String banner_image_url) {
            this.banner_image_url = banner_image_url;
            return this;
        }

        public Builder event_info_banner_image_url(String event_info_banner_image_url) {
            this.event_info_banner_image_url = event_info_banner_image_url;
            return this;
        }

        public Builder details(String details) {
            this.details = details;
            return this;
        }

        public Builder rsvp_datetime(String rsvp_datetime) {
            this.rsvp_datetime = rsvp_datetime;
            return this;
        }

        public Builder start_alarm_datetime(String start_alarm_datetime) {
            this.start_alarm_datetime = start_alarm_datetime;
            return this;
        }

        public Builder rsvp_alarm_datetime(String rsvp_alarm_datetime) {
            this.rsvp_alarm_datetime = rsvp_alarm_datetime;
            return this;
        }

        public Builder location_title(String location_title) {
            this.location_title = location_title;
            return this;
        }

        public Builder location_address(String location_address) {
            this.location_address = location_address;
            return this;
        }

        public Builder location_lat(String location_lat) {
            this.location_lat = location_lat;
            return this;
        }

        public Builder location_lng(String location_lng) {
            this.location_lng = location_lng;
            return this;
        }

        /**
         * Stores the list reference as given, with no copy; null is allowed.
         */
        public Builder event_info_multimedia(List<Multimedia> event_info_multimedia) {
            this.event_info_multimedia = event_info_multimedia;
            return this;
        }

        public Builder edit_event_multimedia(ArrayList<String> edit_event_multimedia) {
            this.edit_event_multimedia = edit_event_multimedia;
            return this;
        }

        public Builder multimedia(ArrayList<Object> multimedia) {
            this.multimedia = multimedia;
            return this;
        }

        /**
         * Performs no validation, so a request with no event_id or name still builds.
         */
        public EditEventRequest build() {
            return new EditEventRequest(this);
        }
    }
}
