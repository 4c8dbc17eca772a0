/*
 * Holds one user's selected option in a poll, with audit users and timestamps, and moves it
 * between Android components as a Parcelable. writeToParcel flattens the fields in a fixed order,
 * and the Parcel constructor, reached through CREATOR, reads them back in that same order, so the
 * two must change together. The four User fields travel by Java serialization rather than as
 * Parcelables.
 */
package com.ixrivel.model.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivel.model.api.User;

/**
 * A plain mutable holder: every field except user_info has a getter and a setter, and no method
 * derives or checks values.
 */
public class PollingVotedDetail implements Parcelable {
    private int                   polling_selected_option_id;
    private int                   polling_id;
    /**
     * Kept as a String while the poll and option ids are ints, so it is written with writeString
     * rather than writeInt.
     */
    private String                user_id;
    private int                   status;
    private int                   option_id;
    /**
     * The User fields can be null; writeSerializable and readSerializable carry a null through as
     * null.
     */
    private User                  created_by;
    private String                created_at;
    private User                  updated_by;
    private String                updated_at;
    private User                  deleted_by;
    private String                deleted_at;
    private User                  user_info;

    public int getPolling_selected_option_id() {
        return polling_selected_option_id;
    }

    public void setPolling_selected_option_id(int polling_selected_option_id) {
        this.polling_selected_option_id = polling_selected_option_id;
    }

    public int getPolling_id() {
        return polling_id;
    }

    public void setPolling_id(int polling_id) {
        this.polling_id = polling_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getOption_id() {
        return option_id;
    }

    public void setOption_id(int option_id) {
        this.option_id = option_id;
    }

    public User getCreated_by() {
        return created_by;
    }

    public void setCreated_by(User created_by) {
        this.created_by = created_by;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public User getUpdated_by() {
        return updated_by;
    }

    public void setUpdated_by(User updated_by) {
        this.updated_by = updated_by;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public User getDeleted_by() {
        return deleted_by;
    }

    public void setDeleted_by(User deleted_by) {
        this.deleted_by = deleted_by;
    }

    public String getDeleted_at() {
        return deleted_at;
    }

    public void setDeleted_at(String deleted_at) {
        this.deleted_at = deleted_at;
    }

    /**
     * This class has no setter for user_info; within the class only the Parcel constructor assigns
     * it.
     */
    public User getUser_info() {
        return user_info;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here is the wire format: each write must line up with the matching read
        // in the Parcel constructor, or every later field is read from the wrong position.
        dest.writeInt(this.polling_selected_option_id);
        dest.writeInt(this.polling_id);
        dest.writeString(this.user_id);
        dest.writeInt(this.status);
        dest.writeInt(this.option_id);
        // writeSerializable only accepts a Serializable, so User must stay Serializable for this
        // call to compile.
        dest.writeSerializable(this.created_by);
        dest.writeString(this.created_at);
        dest.writeSerializable(this.updated_by);
        dest.writeString(this.updated_at);
        dest.writeSerializable(this.deleted_by);
        dest.writeString(this.deleted_at);
        dest.writeSerializable(this.user_info);
    }

    public PollingVotedDetail() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote. The casts to User throw ClassCastException
     * if the serialized object is of another type.
     */
    protected PollingVotedDetail(Parcel in) {
        this.polling_selected_option_id = in.readInt();
        this.polling_id = in.readInt();
        this.user_id = in.readString();
        this.status = in.readInt();
        this.option_id = in.readInt();
        this.created_by = (User) in.readSerializable();
        this.created_at = in.readString();
        this.updated_by = (User) in.readSerializable();
        this.updated_at = in.readString();
        this.deleted_by = (User) in.readSerializable();
        this.deleted_at = in.readString();
        this.user_info = (User) in.readSerializable();
    }

    /**
     * Android finds this static field by name to rebuild instances and arrays when unparceling.
     */
    public static final Creator<PollingVotedDetail> CREATOR = new Creator<PollingVotedDetail>() {
        @Override
        public PollingVotedDetail createFromParcel(Parcel source) {
            return new PollingVotedDetail(source);
        }

        @Override
        public PollingVotedDetail[] newArray(int size) {
            return new PollingVotedDetail[size];
        }
    };
}
