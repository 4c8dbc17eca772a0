/*
 * Serializable record of one business, with an id, name and description, an integer status, and a
 * location given as title, latitude, longitude and address strings. It also keeps logo and cover
 * image URLs, contact and website text, created, updated and deleted timestamps, a user business
 * role, an upcoming event count, and the User objects stored as created_by, updated_by and
 * deleted_by. Every field has a plain getter and setter with no validation. A value stays exactly
 * as set and starts as null or 0.
 */
package com.ixrivel.model.api;

import java.io.Serializable;

public class BusinessInfo implements Serializable {

    private String business_id;
    private String name;
    private String description;
    /**
     * An int that reads 0 when never set, and no meaning for its values is defined here.
     */
    private int    status;
    private String location_title;
    /**
     * Both coordinates are strings, so callers must parse them before any numeric use, and a null
     * or non-numeric value fails at that point.
     */
    private String location_lat;
    private String location_long;
    private String location_address;
    private String logo_image_url;
    private String cover_image_url;
    private String contact;
    private String website;
    /**
     * All three timestamps are unparsed strings, and deleted_at stays null unless it is set.
     */
    private String created_at;
    private String updated_at;
    private String deleted_at;
    /**
     * Both counters default to 0 when absent, so a 0 cannot be told apart from a missing value.
     */
    private int    user_business_role;
    private int    upcoming_event_count;
    /**
     * Java serialization of this record also writes these nested User objects. It throws
     * NotSerializableException if User is not Serializable and any of these fields is non-null.
     */
    private User   created_by;
    private User   updated_by;
    private User   deleted_by;

    public String getBusiness_id() {
        return business_id;
    }

    public String getContact() {
        return contact;
    }

    public String getCover_image_url() {
        return cover_image_url;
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

    public String getDescription() {
        return description;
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

    public String getLogo_image_url() {
        return logo_image_url;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public int getUpcoming_event_count() {
        return upcoming_event_count;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public User getUpdated_by() {
        return updated_by;
    }

    public int getUser_business_role() {
        return user_business_role;
    }

    public String getWebsite() {
        return website;
    }

    public void setBusiness_id(String business_id) {
        this.business_id = business_id;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setCover_image_url(String cover_image_url) {
        this.cover_image_url = cover_image_url;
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

    public void setDescription(String description) {
        this.description = description;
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

    public void setLogo_image_url(String logo_image_url) {
        this.logo_image_url = logo_image_url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpcoming_event_count(int upcoming_event_count) {
        this.upcoming_event_count = upcoming_event_count;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setUpdated_by(User updated_by) {
        this.updated_by = updated_by;
    }

    public void setUser_business_role(int user_business_role) {
        this.user_business_role = user_business_role;
    }

    public void setWebsite(String website) {
        this.website = website;
    }
}
