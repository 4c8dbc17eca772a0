/*
 * Groups a package ticket id with a list of PackageList entries and sends both through a Parcel.
 * The id is written and read first. The list uses writeTypedList and createTypedArrayList with
 * PackageList.CREATOR, so PackageList must itself be Parcelable.
 */
package com.ixrivel.model.api;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class TicketTypes implements Parcelable {
    private String package_ticket_id;
    private ArrayList<PackageList> package_list;

    public TicketTypes() {
    }

    public String getPackage_ticket_id() {
        return package_ticket_id;
    }

    /**
     * getTypes and setTypes expose the field package_list under a different name.
     */
    public ArrayList<PackageList> getTypes() {
        return package_list;
    }

    public void setPackage_ticket_id(String package_ticket_id) {
        this.package_ticket_id = package_ticket_id;
    }

    public void setTypes(ArrayList<PackageList> package_list) {
        this.package_list = package_list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(package_ticket_id);
        // A null list survives the round trip, because writeTypedList marks it as null and
        // createTypedArrayList then returns null.
        parcel.writeTypedList(package_list);
    }

    protected TicketTypes(Parcel parcel) {
        package_ticket_id = parcel.readString();
        package_list = parcel.createTypedArrayList(PackageList.CREATOR);
    }

    public static final Creator<TicketTypes> CREATOR = new Creator<TicketTypes>() {
        @Override
        public TicketTypes createFromParcel(Parcel parcel) {
            return new TicketTypes(parcel);
        }

        @Override
        public TicketTypes[] newArray(int i) {
            return new TicketTypes[i];
        }
    };
}
