package com.ixrivel.model.api.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The name block of a ticket-type group, carried with it through a Parcel. No caller reads a
 * member of it.
 */
public class Name implements Parcelable {

    public Name() {
    }

    protected Name(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Name> CREATOR = new Creator<Name>() {
        @Override
        public Name createFromParcel(Parcel source) {
            return new Name(source);
        }

        @Override
        public Name[] newArray(int size) {
            return new Name[size];
        }
    };
}
