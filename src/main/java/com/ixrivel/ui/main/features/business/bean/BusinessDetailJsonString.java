/*
 * Pairs a content string with a content-type string and makes the pair Parcelable, so it can be
 * passed in an Intent or Bundle. The two fields are written and read back in the same order.
 */
package com.ixrivel.ui.main.features.business.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BusinessDetailJsonString implements Parcelable {

    private String content;
    private String contentType;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order, content then contentType, must match the read order in the Parcel
        // constructor; swapping either side would swap the two values.
        dest.writeString(this.content);
        dest.writeString(this.contentType);
    }

    public BusinessDetailJsonString() {
    }

    public BusinessDetailJsonString(String content, String contentType) {
        this.content = content;
        this.contentType = contentType;
    }

    /**
     * Called by CREATOR to rebuild an instance from a parcel, reading the strings in the order
     * writeToParcel wrote them.
     */
    protected BusinessDetailJsonString(Parcel in) {
        this.content = in.readString();
        this.contentType = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    /**
     * Android looks up this public static CREATOR field to unparcel the type. newArray only
     * allocates an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<BusinessDetailJsonString> CREATOR = new Parcelable.Creator<BusinessDetailJsonString>() {
        @Override
        public BusinessDetailJsonString createFromParcel(Parcel source) {
            return new BusinessDetailJsonString(source);
        }

        @Override
        public BusinessDetailJsonString[] newArray(int size) {
            return new BusinessDetailJsonString[size];
        }
    };
}
