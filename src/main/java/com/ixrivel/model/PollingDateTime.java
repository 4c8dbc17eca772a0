/*
 * Parcelable pair of start and end date-time strings, left unparsed. writeToParcel writes start
 * then end, and the Parcel constructor reads them back in that order, so the two must stay
 * matched. CREATOR sends unparcelling to that constructor.
 */
package com.ixrivel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PollingDateTime implements Parcelable {

    private String start_datetime;
    private String end_datetime;

    public String getStart_datetime() {
        return start_datetime;
    }

    public void setStart_datetime(String start_datetime) {
        this.start_datetime = start_datetime;
    }

    public String getEnd_datetime() {
        return end_datetime;
    }

    public void setEnd_datetime(String end_datetime) {
        this.end_datetime = end_datetime;
    }

    /**
     * Leaves both strings null, to be filled through the setters.
     */
    public PollingDateTime() {}

    public PollingDateTime(String start_datetime, String end_datetime) {
        this.start_datetime = start_datetime;
        this.end_datetime = end_datetime;
    }


    public static final Parcelable.Creator<PollingDateTime> CREATOR = new Parcelable.Creator<PollingDateTime>() {
        @Override
        public PollingDateTime createFromParcel(Parcel source) {
            return new PollingDateTime(source);
        }

        @Override
        public PollingDateTime[] newArray(int size) {
            return new PollingDateTime[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings survive the round trip as null.
        dest.writeString(this.start_datetime);
        dest.writeString(this.end_datetime);
    }

    protected PollingDateTime(Parcel in) {
        this.start_datetime = in.readString();
        this.end_datetime = in.readString();
    }
}
