/*
 * Holds one poll on dates: who created it, its time span, location, vote and member counts, the
 * date options, the invited members, and the current user's own poll status. It is both
 * Serializable and Parcelable. The Parcelable side writes the whole object as one Gson JSON string
 * and reads it back the same way, so a new field crosses a Parcel with no per-field parcel code,
 * provided Gson can serialize it.
 */
package com.ixrivel.model.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;

public class PollingInfo implements Serializable, Parcelable {

    /**
     * Fully qualified, so this User is the one from com.ixrivel.model.api, not a type from this
     * package.
     */
    private com.ixrivel.model.api.User created_by;
    /**
     * Times are kept as raw strings; the class neither parses nor checks their format, so callers
     * must convert them.
     */
    private String end_time;
    private String location_address;
    /**
     * Latitude and longitude are strings too, so they must be parsed before any distance or map
     * arithmetic.
     */
    private String location_lat;
    private String location_long;
    private String location_title;
    private int my_polling_status;
    private String name;
    /**
     * Number of members who have voted, kept apart from polling_member_count below; the class does
     * not keep the two consistent.
     */
    private int people_voted;
    private String polling_id;
    private int polling_member_count;
    /**
     * Unlike polling_members, its getter has no null guard, so it may return null.
     */
    private ArrayList<PollingOptions> polling_options;
    private String rsvp_datetime;
    private String start_time;
    private int status;
    private String event_id;
    private String event_type;
    /**
     * share_link, share_url, event_id and event_type have getters only. In the shown code they are
     * filled when Gson rebuilds the object in createFromParcel.
     */
    private boolean share_link;
    private String share_url;
    private ArrayList<com.ixrivel.model.api.User> polling_members;

    public com.ixrivel.model.api.User getCreated_by() {
        return created_by;
    }

    public void setCreated_by(com.ixrivel.model.api.User created_by) {
        this.created_by = created_by;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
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

    public String getLocation_long() {
        return location_long;
    }

    public void setLocation_long(String location_long) {
        this.location_long = location_long;
    }

    public String getLocation_title() {
        return location_title;
    }

    public void setLocation_title(String location_title) {
        this.location_title = location_title;
    }

    public int getMy_polling_status() {
        return my_polling_status;
    }

    public void setMy_polling_status(int my_polling_status) {
        this.my_polling_status = my_polling_status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPeople_voted() {
        return people_voted;
    }

    public void setPeople_voted(int people_voted) {
        this.people_voted = people_voted;
    }

    public String getPolling_id() {
        return polling_id;
    }

    public void setPolling_id(String polling_id) {
        this.polling_id = polling_id;
    }

    public int getPolling_member_count() {
        return polling_member_count;
    }

    public void setPolling_member_count(int polling_member_count) {
        this.polling_member_count = polling_member_count;
    }

    public ArrayList<PollingOptions> getPolling_options() {
        return polling_options;
    }

    public void setPolling_options(ArrayList<PollingOptions> polling_options) {
        this.polling_options = polling_options;
    }

    public String getRsvp_datetime() {
        return rsvp_datetime;
    }

    public void setRsvp_datetime(String rsvp_datetime) {
        this.rsvp_datetime = rsvp_datetime;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getEvent_id() {
        return event_id;
    }

    public String getEvent_type() {
        return event_type;
    }

    public boolean isShare_link() {
        return share_link;
    }

    public String getShare_url() {
        return share_url;
    }

    /** The invited users, the creator left out. */
    public ArrayList<com.ixrivel.model.api.User> getPolling_members() {
        // On null it returns a new empty list that is not stored back, so adding users to it has
        // no effect on this object.
        return polling_members == null ? new ArrayList<com.ixrivel.model.api.User>() : polling_members;
    }

    // Parcelled as its JSON form, so that it can travel in a Bundle as the callers hand it on.
    public static final Creator<PollingInfo> CREATOR = new Creator<PollingInfo>() {
        @Override
        public PollingInfo createFromParcel(Parcel in) {
            // Reads the one string that writeToParcel wrote and lets Gson rebuild every field by
            // reflection, the getter-only ones included, nested users and options as well.
            return new Gson().fromJson(in.readString(), PollingInfo.class);
        }

        @Override
        public PollingInfo[] newArray(int size) {
            return new PollingInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // The Parcel holds only a string and no file descriptors, so no content flags are
        // reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes exactly one string, the full JSON of this object; createFromParcel reads exactly
        // one string back, and the two must stay matched. The flags argument is ignored.
        dest.writeString(new Gson().toJson(this));
    }
}
