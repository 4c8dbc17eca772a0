/*
 * Describes one file in an album: when and by whom it was added, an int file_type and its URL. It
 * implements Parcelable by writing the whole object as one Gson JSON string and reading it back
 * with Gson. Because of that, adding a field needs no Parcel code.
 */
package com.ixrivel.model.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;

public class AlbumFile implements Serializable, Parcelable {

    private String created_at;
    private User created_by;
    private int file_type;
    private String url;

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public User getCreated_by() {
        return created_by;
    }

    public void setCreated_by(User created_by) {
        this.created_by = created_by;
    }

    public int getFile_type() {
        return file_type;
    }

    public void setFile_type(int file_type) {
        this.file_type = file_type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    // Parcelled as its JSON form, so that it can travel in a Bundle as the callers hand it on.
    public static final Creator<AlbumFile> CREATOR = new Creator<AlbumFile>() {
        @Override
        public AlbumFile createFromParcel(Parcel in) {
            // Gson fills the fields by reflection, including the nested User. Fields absent from
            // the JSON keep their Java defaults, which is null, or 0 for file_type.
            return new Gson().fromJson(in.readString(), AlbumFile.class);
        }

        @Override
        public AlbumFile[] newArray(int size) {
            return new AlbumFile[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // With Gson's default settings, null fields are left out of the JSON and read back as
        // null.
        dest.writeString(new Gson().toJson(this));
    }
}
