/*
 * Holds a named group of Types entries and can be passed through an Android Parcel. writeToParcel
 * writes the name and then the list, and the Parcel constructor, reached through CREATOR, reads
 * them back in that same order.
 */
package com.ixrivel.model.api;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PackageList implements Parcelable {

    private String top_types_name;
    private ArrayList<Types> top_types_list;

    public PackageList() {
    }

    public ArrayList<Types> getTop_types_list() {
        return top_types_list;
    }

    public String getTop_types_name() {
        return top_types_name;
    }

    public void setTop_types_list(ArrayList<Types> top_types_list) {
        this.top_types_list = top_types_list;
    }

    public void setTop_types_name(String top_types_name) {
        this.top_types_name = top_types_name;
    }

    @Override
    public int describeContents() {
        // Returning 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The read order in the Parcel constructor must match this write order, or the name and
        // list would come back mixed up.
        parcel.writeString(top_types_name);
        parcel.writeTypedList(top_types_list);
    }

    protected PackageList(Parcel parcel) {
        top_types_name = parcel.readString();
        // Each element is rebuilt through Types.CREATOR; a null list written by writeTypedList is
        // read back as null.
        top_types_list = parcel.createTypedArrayList(Types.CREATOR);
    }

    public static final Creator<PackageList> CREATOR = new Creator<PackageList>() {
        @Override
        public PackageList createFromParcel(Parcel source) {
            return new PackageList(source);
        }

        @Override
        public PackageList[] newArray(int size) {
            return new PackageList[size];
        }
    };
}
