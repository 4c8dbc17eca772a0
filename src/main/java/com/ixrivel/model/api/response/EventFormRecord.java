/*
 * Pairs an id and a value string with the EventFromField they belong to. It is Parcelable and
 * nests the field's own parcel inside. value is the only field with a setter, so it is the one
 * part that can change after parsing.
 */
package com.ixrivel.model.api.response;

import android.os.Parcel;
import android.os.Parcelable;

public class EventFormRecord implements Parcelable {
    private int id;
    private String value;
    private CheckAndSumResponse.EventFromField event_form_field;

    public int getId() {
        return id;
    }

    public String getValue() {
        return value;
    }

    public CheckAndSumResponse.EventFromField getEvent_form_field() {
        return event_form_field;
    }


    public static final Creator<EventFormRecord> CREATOR = new Creator<EventFormRecord>() {
        @Override
        public EventFormRecord createFromParcel(Parcel in) {
            return new EventFormRecord(in);
        }

        @Override
        public EventFormRecord[] newArray(int size) {
            return new EventFormRecord[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.value);
        // Nests the field through its own writeToParcel. A null field is written as a null marker,
        // which readParcelable turns back into null.
        dest.writeParcelable(this.event_form_field, flags);
    }

    public EventFormRecord() {
    }

    public void setValue(String value) {
        this.value = value;
    }

    protected EventFormRecord(Parcel in) {
        this.id = in.readInt();
        this.value = in.readString();
        // Passes EventFromField's class loader so the nested CREATOR can be found while
        // unparceling. Reading must follow the int, string, parcelable order used in
        // writeToParcel.
        this.event_form_field = in.readParcelable(CheckAndSumResponse.EventFromField.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
