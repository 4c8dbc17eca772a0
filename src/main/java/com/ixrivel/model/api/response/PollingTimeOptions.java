/*
 * Describes a named time range: a name, a key, and start and end times, all held as Strings. It
 * can be passed between components as a Parcel. writeToParcel and the Parcel constructor handle
 * the four Strings in one fixed order, and toString prints all four.
 */
package com.ixrivel.model.api.response;

import android.os.Parcel;
import android.os.Parcelable;

public class PollingTimeOptions implements Parcelable{
    private String name;
    private String time_name_key;
    private String start_time;
    private String end_time;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime_name_key() {
        return time_name_key;
    }

    public void setTime_name_key(String time_name_key) {
        this.time_name_key = time_name_key;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * All four fields are Strings, so writeString carries nulls as well. Because the reads use
     * readString in the same order, swapping two writes would silently swap their values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.time_name_key);
        dest.writeString(this.start_time);
        dest.writeString(this.end_time);
    }

    public PollingTimeOptions() {
    }

    protected PollingTimeOptions(Parcel in) {
        this.name = in.readString();
        this.time_name_key = in.readString();
        this.start_time = in.readString();
        this.end_time = in.readString();
    }

    public static final Creator<PollingTimeOptions> CREATOR = new Creator<PollingTimeOptions>() {
        @Override
        public PollingTimeOptions createFromParcel(Parcel source) {
            return new PollingTimeOptions(source);
        }

        @Override
        public PollingTimeOptions[] newArray(int size) {
            return new PollingTimeOptions[size];
        }
    };

    /**
     * Builds a readable dump of the four fields. A null field prints as name='null', so the output
     * cannot tell null apart from the text "null".
     */
    @Override
    public String toString() {
        return "PollingTimeOptions{" +
                "name='" + name + '\'' +
                ", time_name_key='" + time_name_key + '\'' +
                ", start_time='" + start_time + '\'' +
                ", end_time='" + end_time + '\'' +
                '}';
    }
}
