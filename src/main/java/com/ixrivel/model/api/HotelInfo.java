/*
 * Parcelable hotel summary (numeric id, poster URL and distance text), rebuilt on the receiving
 * side through CREATOR and the Parcel constructor.
 */
package com.ixrivel.model.api;

import android.os.Parcel;
import android.os.Parcelable;

public class HotelInfo implements Parcelable {

    private String distance;
    /**
     * The int id defaults to 0 when never set, and that 0 is parceled like any other value.
     */
    private int id;
    private String poster_url;

    public String getDistance() {
        return distance;
    }

    public int getId() {
        return id;
    }

    public String getPoster_url() {
        return poster_url;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPoster_url(String poster_url) {
        this.poster_url = poster_url;
    }

    public HotelInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel order is id, poster_url, distance, not the declaration order. The constructor
        // reads in this same order; a mismatch would put the distance text into poster_url.
        dest.writeInt(this.id);
        dest.writeString(this.poster_url);
        dest.writeString(this.distance);
    }

    protected HotelInfo(Parcel in) {
        this.id = in.readInt();
        this.poster_url = in.readString();
        this.distance = in.readString();
    }

    public static final Parcelable.Creator<HotelInfo> CREATOR = new Parcelable.Creator<HotelInfo>() {
        @Override
        public HotelInfo createFromParcel(Parcel source) {
            return new HotelInfo(source);
        }

        @Override
        public HotelInfo[] newArray(int size) {
            return new HotelInfo[size];
        }
    };
}
