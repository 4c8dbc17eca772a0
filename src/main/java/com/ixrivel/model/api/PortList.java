/*
 * Holds a string id and name and flattens them into a Parcel as two strings.
 */
package com.ixrivel.model.api;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A pick-up port of a ticket type (id and name), carried inside Types through a Parcel.
 */
public class PortList implements Parcelable {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public PortList() {
    }

    /**
     * Reads id, then name, the same order writeToParcel writes them. Changing the order on only
     * one side would swap the two values on arrival.
     */
    protected PortList(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PortList> CREATOR = new Creator<PortList>() {
        @Override
        public PortList createFromParcel(Parcel source) {
            // The platform calls this through CREATOR. newArray below only allocates, leaving
            // every slot null.
            return new PortList(source);
        }

        @Override
        public PortList[] newArray(int size) {
            return new PortList[size];
        }
    };
}
