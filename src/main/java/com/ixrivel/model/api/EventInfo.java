/*
 * Holds one event with its creator and updater as User objects, plus EventMember, Multimedia and
 * ReactionCountRecord lists and a UserEventReaction, and a helper that reads the share link flag.
 * It is Parcelable by a shortcut: writeToParcel turns the whole object into a single JSON string
 * with Gson and CREATOR parses that string back, so the Parcel carries no field order to keep in
 * sync. In return every nested type must be one Gson can turn into JSON and back, and a new Gson
 * instance is built on each write and read. It also declares Serializable, which for Java
 * serialization needs each nested field type to be Serializable as well.
 */
package com.ixrivel.model.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import com.ixrivel.model.api.response.UserEventReaction;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EventInfo implements Serializable, Parcelable {
    private String name;
    private String poster_url;
    private String horizontal_image_url;
    private String square_image_url;
    private String deleted_at;
    private List<Multimedia> multimedia;
    private String banner_image_url;
    private String share_link;
    private String vertical_image_url;
    private String rsvp_alarm_datetime;
    private String details;
    /**
     * event_id is a long while group_id is an int, so code passing the event id on has to keep it
     * as a long.
     */
    private long event_id;
    private int member_count;
    private int event_user_status;
    private int group_id;
    private String created_at;
    private User created_by;
    private String updated_at;
    private String web_url;
    private User updated_by;
    private String rsvp_datetime;
    private String detail_address;
    private boolean admin_invited;

    /**
     * Lists are null when the data never set them; Gson leaves fields absent from the JSON at
     * their defaults.
     */
    private ArrayList<ReactionCountRecord> reaction_count_record;
    private ArrayList<EventMember> member_list;
    private int max_member_count;
    private String location_address;
    private int comment_count;
    /**
     * Coordinates are kept as strings, so map code must parse them and handle null.
     */
    private String location_long;
    private String location_lat;
    private String location_title;
    private int event_type;
    private int status;
    private int pending_approval_count;
    private String end_datetime;
    private String start_datetime;
    private int role;
    private String start_alarm_datetime;
    private boolean share_track;
    private User deleted_by;
    private UserEventReaction user_event_reaction;

    /**
     * Treats share_link as a text flag: the result is true only when it is non-null and equals
     * "true" ignoring case, so "TRUE" or "True" give true while null, "1" or a URL give false.
     */
    public boolean canJoinViaShareLink() {
        // The null check comes first so toLowerCase is never called on null.
        if (share_link != null && share_link.toLowerCase().equals("true")) {
            return true;
        }
        return false;
    }

    public String getBanner_image_url() {
        return banner_image_url;
    }

    public int getComment_count() {
        return comment_count;
    }

    public String getCreated_at() {
        return created_at;
    }

    public User getCreated_by() {
        return created_by;
    }

    public String getDeleted_at() {
        return deleted_at;
    }

    public User getDeleted_by() {
        return deleted_by;
    }

    public String getDetail_address() {
        return detail_address;
    }

    public String getDetails() {
        return details;
    }

    public String getEnd_datetime() {
        return end_datetime;
    }

    public long getEvent_id() {
        return event_id;
    }

    public int getEvent_type() {
        return event_type;
    }

    public int getEvent_user_status() {
        return event_user_status;
    }

    public int getGroup_id() {
        return group_id;
    }

    public String getHorizontal_image_url() {
        return horizontal_image_url;
    }

    public String getLocation_address() {
        return location_address;
    }

    public String getLocation_lat() {
        return location_lat;
    }

    public String getLocation_long() {
        return location_long;
    }

    public String getLocation_title() {
        return location_title;
    }

    public int getMax_member_count() {
        return max_member_count;
    }

    public int getMember_count() {
        return member_count;
    }

    /**
     * Returns the stored list itself, not a copy, so edits through it change this event.
     */
    public ArrayList<EventMember> getMember_list() {
        return member_list;
    }

    public List<Multimedia> getMultimedia() {
        return multimedia;
    }

    public String getName() {
        return name;
    }

    public int getPending_approval_count() {
        return pending_approval_count;
    }

    public String getPoster_url() {
        return poster_url;
    }

    public ArrayList<ReactionCountRecord> getReaction_count_record() {
        return reaction_count_record;
    }

    public int getRole() {
        return role;
    }

    public String getRsvp_alarm_datetime() {
        return rsvp_alarm_datetime;
    }

    public String getRsvp_datetime() {
        return rsvp_datetime;
    }

    public boolean getShare_track() {
        return share_track;
    }

    public String getSquare_image_url() {
        return square_image_url;
    }

    public String getStart_alarm_datetime() {
        return start_alarm_datetime;
    }

    public String getStart_datetime() {
        return start_datetime;
    }

    public int getStatus() {
        return status;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public User getUpdated_by() {
        return updated_by;
    }

    public UserEventReaction getUser_event_reaction() {
        return user_event_reaction;
    }

    public String getVertical_image_url() {
        return vertical_image_url;
    }

    public String getWeb_url() {
        return web_url;
    }

    public boolean isAdmin_invited() {
        return admin_invited;
    }

    public void setAdmin_invited(boolean admin_invited) {
        this.admin_invited = admin_invited;
    }

    public void setBanner_image_url(String banner_image_url) {
        this.banner_image_url = banner_image_url;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setCreated_by(User created_by) {
        this.created_by = created_by;
    }

    public void setDeleted_at(String deleted_at) {
        this.deleted_at = deleted_at;
    }

    public void setDeleted_by(User deleted_by) {
        this.deleted_by = deleted_by;
    }

    public void setDetail_address(String detail_address) {
        this.detail_address = detail_address;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setEnd_datetime(String end_datetime) {
        this.end_datetime = end_datetime;
    }

    public void setEvent_id(long event_id) {
        this.event_id = event_id;
    }

    public void setEvent_type(int event_type) {
        this.event_type = event_type;
    }

    public void setEvent_user_status(int event_user_status) {
        this.event_user_status = event_user_status;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public void setHorizontal_image_url(String horizontal_image_url) {
        this.horizontal_image_url = horizontal_image_url;
    }

    public void setLocation_address(String location_address) {
        this.location_address = location_address;
    }

    public void setLocation_lat(String location_lat) {
        this.location_lat = location_lat;
    }

    public void setLocation_long(String location_long) {
        this.location_long = location_long;
    }

    public void setLocation_title(String location_title) {
        this.location_title = location_title;
    }

    public void setMax_member_count(int max_member_count) {
        this.max_member_count = max_member_count;
    }

    public void setMember_count(int member_count) {
        this.member_count = member_count;
    }

    public void setMember_list(ArrayList<EventMember> member_list) {
        this.member_list = member_list;
    }

    public void setMultimedia(List<Multimedia> multimedia) {
        this.multimedia = multimedia;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPending_approval_count(int pending_approval_count) {
        this.pending_approval_count = pending_approval_count;
    }

    public void setPoster_url(String poster_url) {
        this.poster_url = poster_url;
    }

    public void setReaction_count_record(ArrayList<ReactionCountRecord> reaction_count_record) {
        this.reaction_count_record = reaction_count_record;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setRsvp_alarm_datetime(String rsvp_alarm_datetime) {
        this.rsvp_alarm_datetime = rsvp_alarm_datetime;
    }

    public void setRsvp_datetime(String rsvp_datetime) {
        this.rsvp_datetime = rsvp_datetime;
    }

    public void setShare_track(boolean share_track) {
        this.share_track = share_track;
    }

    public void setSquare_image_url(String square_image_url) {
        this.square_image_url = square_image_url;
    }

    public void setStart_alarm_datetime(String start_alarm_datetime) {
        this.start_alarm_datetime = start_alarm_datetime;
    }

    public void setStart_datetime(String start_datetime) {
        this.start_datetime = start_datetime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setUpdated_by(User updated_by) {
        this.updated_by = updated_by;
    }

    public void setUser_event_reaction(UserEventReaction user_event_reaction) {
        this.user_event_reaction = user_event_reaction;
    }

    public void setVertical_image_url(String vertical_image_url) {
        this.vertical_image_url = vertical_image_url;
    }

    // Parcelled as its JSON form, so that it can travel in a Bundle as the callers hand it on.
    public static final Creator<EventInfo> CREATOR = new Creator<EventInfo>() {
        // Reads the one JSON string written by writeToParcel and lets Gson fill a new EventInfo by
        // reflection over its private fields; fields missing from the JSON stay null, 0 or false.
        @Override
        public EventInfo createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), EventInfo.class);
        }

        @Override
        public EventInfo[] newArray(int size) {
            // Only allocates the array; every slot starts null.
            return new EventInfo[size];
        }
    };

    /**
     * Returns 0 because the Parcel holds only one string and no file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Gson writes every instance field, nested objects included, keyed by field name, and skips
     * static fields such as CREATOR; by default null fields are left out, which the reader treats
     * the same as absent. Renaming a field changes its key, but both sides use this same class, so
     * a round trip still matches. flags goes unused because nothing is written as a nested
     * Parcelable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }
}
