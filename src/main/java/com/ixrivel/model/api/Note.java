/*
 * Models a note with id, name, content, creator User and last update time, and passes it through
 * Android Parcels as one JSON string made by Gson. Both writeToParcel and the creator go through
 * Gson, so adding data only means adding a field. The parcel layout follows the field list without
 * any further code.
 */
package com.ixrivel.model.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;

public class Note implements Serializable, Parcelable {

    private String content;
    private User created_by;
    private String name;
    private String note_id;
    private String updated_at;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public User getCreated_by() {
        return created_by;
    }

    public void setCreated_by(User created_by) {
        this.created_by = created_by;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNote_id() {
        return note_id;
    }

    public void setNote_id(String note_id) {
        this.note_id = note_id;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    // Parcelled as its JSON form, so that it can travel in a Bundle as the callers hand it on.
    public static final Creator<Note> CREATOR = new Creator<Note>() {
        @Override
        public Note createFromParcel(Parcel in) {
            // A new Gson is built on each call. The nested User is rebuilt by reflection too, and
            // fields missing from the JSON stay null.
            return new Gson().fromJson(in.readString(), Note.class);
        }

        @Override
        public Note[] newArray(int size) {
            return new Note[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every instance field goes into one string, so long note content makes one long string in
        // the Parcel.
        dest.writeString(new Gson().toJson(this));
    }
}
