/*
 * Holds one region's id, name, colour code and image URL, readable only through getters, and moves
 * it between Android components as a Parcelable. writeToParcel writes an int and then three
 * Strings, and the Parcel constructor, reached through CREATOR, reads them back in that order.
 */
package com.ixrivel.model.api.response;

import android.os.Parcel;
import android.os.Parcelable;

public class RegionInfo implements Parcelable {
    int region_id;
    String name;
    /**
     * The colour code is kept as text and is not parsed here.
     */
    String color_code;
    String image_url;

    public int getRegion_id() {
        return region_id;
    }

    public String getName() {
        return name;
    }

    public String getColor_code() {
        return color_code;
    }

    public String getImage_url() {
        return image_url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.region_id);
        dest.writeString(this.name);
        dest.writeString(this.color_code);
        dest.writeString(this.image_url);
    }

    public RegionInfo() {
    }

    /**
     * The read order must match writeToParcel; null Strings come back as null.
     */
    protected RegionInfo(Parcel in) {
        this.region_id = in.readInt();
        this.name = in.readString();
        this.color_code = in.readString();
        this.image_url = in.readString();
    }

    public static final Parcelable.Creator<RegionInfo> CREATOR = new Parcelable.Creator<RegionInfo>() {
        @Override
        public RegionInfo createFromParcel(Parcel source) {
            return new RegionInfo(source);
        }

        @Override
        public RegionInfo[] newArray(int size) {
            return new RegionInfo[size];
        }
    };
}
