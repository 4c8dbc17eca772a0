/*
 * Holds one member entry of an event: the member's User, status, invitation, request and role
 * codes, and two boolean flags. It has no Parcel code of its own; inside EventInfo's member_list
 * it is carried by Gson as part of EventInfo's JSON parcel, and it is Serializable for Java
 * serialization.
 */
package com.ixrivel.model.api;

import java.io.Serializable;

public class EventMember implements Serializable {
    private String created_at;
    /**
     * The status, invite, request and role values are plain int codes that read as 0 when unset;
     * this class does not define what each code means.
     */
    private int event_user_status;
    /**
     * Stays null until set or filled from data, so code reading the nested User must check it
     * first.
     */
    private User user_info;
    private int invite_status;
    private int request_status;
    private int role;
    private boolean admin_invited;
    /**
     * Boolean flags read as false when never set, just as the int codes read as 0.
     */
    private boolean share_track;
    private int status;

    public String getCreated_at() {
        return created_at;
    }

    public int getEvent_user_status() {
        return event_user_status;
    }

    public int getInvite_status() {
        return invite_status;
    }

    public int getRequest_status() {
        return request_status;
    }

    public int getRole() {
        return role;
    }

    public boolean getShare_track() {
        return share_track;
    }

    public int getStatus() {
        return status;
    }

    public User getUser_info() {
        return user_info;
    }

    public boolean isAdmin_invited() {
        return admin_invited;
    }

    public void setAdmin_invited(boolean admin_invited) {
        this.admin_invited = admin_invited;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setEvent_user_status(int event_user_status) {
        this.event_user_status = event_user_status;
    }

    public void setInvite_status(int invite_status) {
        this.invite_status = invite_status;
    }

    public void setRequest_status(int request_status) {
        this.request_status = request_status;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setShare_track(boolean share_track) {
        this.share_track = share_track;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUser_info(User user_info) {
        this.user_info = user_info;
    }
}
