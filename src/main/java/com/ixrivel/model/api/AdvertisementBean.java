/*
 * Carries one advertisement entry as a Parcelable: a poster URL, an integer type, jump and event
 * ids, a jump URL and a name. writeToParcel flattens the six fields in a fixed order. The
 * protected Parcel constructor, reached through CREATOR, reads them back in that same order, so
 * Android can pass an instance between components.
 */
package com.ixrivel.model.api;

import android.os.Parcel;
import android.os.Parcelable;

public class AdvertisementBean implements Parcelable {

    private String poster_url;

    /**
     * Unlike the string fields, which start null, this int defaults to 0 when no value is set.
     */
    private int    type;
    private String jump_id;
    private String event_id;
    private String jump_url;
    private String name;

    /**
     * The no-argument constructor leaves every field at its default, so the setters are needed to
     * fill an instance built here.
     */
    public AdvertisementBean() {
    }


    public String getEvent_id() {
        return event_id;
    }

    public String getJump_id() {
        return jump_id;
    }

    public String getJump_url() {
        return jump_url;
    }

    public String getName() {
        return name;
    }

    public String getPoster_url() {
        return poster_url;
    }

    public int getType() {
        return type;
    }

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }

    public void setJump_id(String jump_id) {
        this.jump_id = jump_id;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPoster_url(String poster_url) {
        this.poster_url = poster_url;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order poster_url, type, jump_id, event_id, jump_url, name must match the read
        // order in the Parcel constructor. Swapping any two lines here or there would put values
        // into the wrong fields on the receiving side.
        dest.writeString(this.poster_url);
        dest.writeInt(this.type);
        dest.writeString(this.jump_id);
        dest.writeString(this.event_id);
        dest.writeString(this.jump_url);
        dest.writeString(this.name);
    }

    protected AdvertisementBean(Parcel in) {
        this.poster_url = in.readString();
        this.type = in.readInt();
        this.jump_id = in.readString();
        this.event_id = in.readString();
        this.jump_url = in.readString();
        this.name = in.readString();
    }

    /**
     * Android finds this public static field by name to rebuild instances from a Parcel, so it
     * must keep the name CREATOR.
     */
    public static final Creator<AdvertisementBean> CREATOR = new Creator<AdvertisementBean>() {
        @Override
        public AdvertisementBean createFromParcel(Parcel source) {
            return new AdvertisementBean(source);
        }

        @Override
        public AdvertisementBean[] newArray(int size) {
            return new AdvertisementBean[size];
        }
    };
}
