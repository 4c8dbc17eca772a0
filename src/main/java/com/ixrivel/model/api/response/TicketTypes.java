/*
 * Bundles a Name with a list of Types and passes them between Android components as a Parcelable.
 * The only constructor reads from a Parcel, and the setters replace either field afterwards.
 */
package com.ixrivel.model.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class TicketTypes implements Parcelable {
    private Name name;
    private ArrayList<Types> types;

    public Name getName() {
        return name;
    }

    public void setName(Name name) {
        this.name = name;
    }

    public ArrayList<Types> getTypes() {
        return types;
    }

    public void setTypes(ArrayList<Types> types) {
        this.types = types;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The name goes first, tagged with its class, and the list follows. The constructor reads
        // them in that order and rebuilds each list element through Types.CREATOR.
        dest.writeParcelable(this.name, flags);
        dest.writeTypedList(this.types);
    }

    protected TicketTypes(Parcel in) {
        this.name = in.readParcelable(Name.class.getClassLoader());
        this.types = in.createTypedArrayList(Types.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TicketTypes> CREATOR = new Creator<TicketTypes>() {
        @Override
        public TicketTypes createFromParcel(Parcel source) {
            return new TicketTypes(source);
        }

        @Override
        public TicketTypes[] newArray(int size) {
            return new TicketTypes[size];
        }
    };
}
