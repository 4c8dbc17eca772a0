/*
 * Serializable record of one coupon with its images, terms, quota counters, status, audit times
 * and the User objects for create, update and delete. Besides plain getters and setters it derives
 * two flags: isActive compares status with a fixed code, and isRedeemed combines the use count
 * with the reusable flag. Neither check looks at quota, available_quota or deleted_at, so callers
 * that need those must test them separately.
 */
package com.ixrivel.model.api;

import java.io.Serializable;

public class Coupon implements Serializable {
    /**
     * The only status value that isActive accepts. Every other status, including the default 0,
     * reads as inactive.
     */
    private final int STATUS_ACTIVE = 1;
    private int event_coupon_id;
    private long event_id;
    private int event_type;
    private String name;
    private String horizontal_image_url;
    private String square_image_url;
    private String tnc;
    private String description;
    /**
     * is_unlimited is only stored and returned here. Nothing in this class checks it against
     * quota.
     */
    private boolean is_unlimited;
    private boolean is_reusable;
    /**
     * quota and available_quota are plain ints with no bound checks, and the setters accept
     * negative values.
     */
    private int quota;
    private int available_quota;
    private int status;
    private int user_coupon_used_count;
    /**
     * Times are kept as strings exactly as received. Nothing here parses or compares them.
     */
    private String created_at;
    private String updated_at;
    private String deleted_at;
    /**
     * Serializing a Coupon whose User fields are non-null requires User to be Serializable;
     * otherwise writeObject throws NotSerializableException.
     */
    private User created_by;
    private User updated_by;
    private User deleted_by;

    public Coupon() {
    }

    public int getAvailable_quota() {
        return available_quota;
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

    public int getEvent_coupon_id() {
        return event_coupon_id;
    }

    public long getEvent_id() {
        return event_id;
    }

    public int getEvent_type() {
        return event_type;
    }

    public String getHorizontal_image_url() {
        return horizontal_image_url;
    }

    public String getName() {
        return name;
    }

    public int getQuota() {
        return quota;
    }

    public String getSquare_image_url() {
        return square_image_url;
    }

    public int getStatus() {
        return status;
    }

    public String getTnc() {
        return tnc;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public User getUpdated_by() {
        return updated_by;
    }

    public int getUser_coupon_used_count() {
        return user_coupon_used_count;
    }

    /**
     * Example: status 1 returns true, while status 0 or 2 returns false.
     */
    public boolean isActive() {
        if (status == STATUS_ACTIVE) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isIs_reusable() {
        return is_reusable;
    }

    public boolean isIs_unlimited() {
        return is_unlimited;
    }

    /**
     * True only when the coupon has been used and cannot be reused. Example: count 1 with
     * is_reusable false gives true, count 3 with is_reusable true gives false, and count 0 gives
     * false either way.
     */
    public boolean isRedeemed() {
        if (user_coupon_used_count > 0 && is_reusable == false) {
            return true;
        } else {
            return false;
        }
    }

    public void setAvailable_quota(int available_quota) {
        this.available_quota = available_quota;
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

    public void setEvent_coupon_id(int event_coupon_id) {
        this.event_coupon_id = event_coupon_id;
    }

    public void setEvent_id(long event_id) {
        this.event_id = event_id;
    }

    public void setEvent_type(int event_type) {
        this.event_type = event_type;
    }

    public void setHorizontal_image_url(String horizontal_image_url) {
        this.horizontal_image_url = horizontal_image_url;
    }

    public void setIs_reusable(boolean is_reusable) {
        this.is_reusable = is_reusable;
    }

    public void setIs_unlimited(boolean is_unlimited) {
        this.is_unlimited = is_unlimited;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQuota(int quota) {
        this.quota = quota;
    }

    public void setSquare_image_url(String square_image_url) {
        this.square_image_url = square_image_url;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTnc(String tnc) {
        this.tnc = tnc;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setUpdated_by(User updated_by) {
        this.updated_by = updated_by;
    }

    public void setUser_coupon_used_count(int user_coupon_used_count) {
        this.user_coupon_used_count = user_coupon_used_count;
    }
}
