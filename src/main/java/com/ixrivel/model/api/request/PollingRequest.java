/*
 * Holds the setup of a poll (id, name, time options, rsvp time, location strings, and group and
 * user id lists) and can be passed through an Android Parcel. Instances come from the nested
 * Builder, from the public empty constructor followed by setters, or from CREATOR reading a
 * Parcel. writeToParcel and the Parcel constructor must handle the ten fields in the same order
 * with matching write and read calls, because a Parcel is read back in sequence with no field
 * names. Lists are kept by reference, not copied, when built or set.
 */
package com.ixrivel.model.api.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivel.model.PollingDateTime;

import java.util.ArrayList;

public class PollingRequest implements Parcelable {

    private String polling_id;
    private String name;
    /**
     * Elements must be PollingDateTime values; they are written with writeTypedList and rebuilt
     * through PollingDateTime.CREATOR.
     */
    private ArrayList<PollingDateTime> time_options;
    private String rsvp_datetime;
    private String location_title;
    private String location_address;
    /**
     * Named location_long here, while EditEventRequest uses location_lng for its matching field.
     */
    private String location_long;
    private String location_lat;

    private ArrayList<String> group_ids;
    private ArrayList<String> user_ids;

    /**
     * Leaves all ten fields null for the caller to fill through the setters.
     */
    public PollingRequest() {
    }

    /**
     * Used only by Builder.build(); copies the ten values, and any that were never set stay null.
     */
    private PollingRequest(Builder builder) {
        this.polling_id = builder.polling_id;
        this.name = builder.name;
        this.time_options = builder.time_options;
        this.rsvp_datetime = builder.rsvp_datetime;
        this.location_title = builder.location_title;
        this.location_address = builder.location_address;
        this.location_long = builder.location_long;
        this.location_lat = builder.location_lat;
        this.group_ids = builder.group_ids;
        this.user_ids = builder.user_ids;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; adding, removing or moving
     * one on only one side shifts every later read and produces wrong values. A list written as
     * null comes back as null instead of empty.
     */
    protected PollingRequest(Parcel in) {
        polling_id = in.readString();
        name = in.readString();
        time_options = in.createTypedArrayList(PollingDateTime.CREATOR);
        rsvp_datetime = in.readString();
        location_title = in.readString();
        location_address = in.readString();
        location_long = in.readString();
        location_lat = in.readString();
        group_ids = in.createStringArrayList();
        user_ids = in.createStringArrayList();
    }

    /**
     * The static field Android looks up to rebuild a PollingRequest from a Parcel; newArray only
     * allocates an array of nulls of the given size.
     */
    public static final Creator<PollingRequest> CREATOR = new Creator<PollingRequest>() {
        @Override
        public PollingRequest createFromParcel(Parcel in) {
            return new PollingRequest(in);
        }

        @Override
        public PollingRequest[] newArray(int size) {
            return new PollingRequest[size];
        }
    };

    public String getPolling_id() {
        return polling_id;
    }

    public void setPolling_id(String polling_id) {
        this.polling_id = polling_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<PollingDateTime> getTime_options() {
        return time_options;
    }

    public void setTime_options(ArrayList<PollingDateTime> time_options) {
        this.time_options = time_options;
    }

    public String getRsvp_datetime() {
        return rsvp_datetime;
    }

    public void setRsvp_datetime(String rsvp_datetime) {
        this.rsvp_datetime = rsvp_datetime;
    }

    public String getLocation_title() {
        return location_title;
    }

    public void setLocation_title(String location_title) {
        this.location_title = location_title;
    }

    public String getLocation_address() {
        return location_address;
    }

    public void setLocation_address(String location_address) {
        this.location_address = location_address;
    }

    public String getLocation_long() {
        return location_long;
    }

    public void setLocation_long(String location_long) {
        this.location_long = location_long;
    }

    public String getLocation_lat() {
        return location_lat;
    }

    public void setLocation_lat(String location_lat) {
        this.location_lat = location_lat;
    }

    public ArrayList<String> getGroup_ids() {
        return group_ids;
    }

    public void setGroup_ids(ArrayList<String> group_ids) {
        this.group_ids = group_ids;
    }

    public ArrayList<String> getUser_ids() {
        return user_ids;
    }

    public void setUser_ids(ArrayList<String> user_ids) {
        this.user_ids = user_ids;
    }

    /**
     * Returns the same shared CREATOR instance.
     */
    public static Creator<PollingRequest> getCREATOR() {
        return CREATOR;
    }

    /**
     * Chained builder over the same ten fields; each call overwrites its field and returns this,
     * and build() makes no checks.
     */
    public static final class Builder {
        private String polling_id;
        private String name;
        private ArrayList<PollingDateTime> time_options;
        private String rsvp_datetime;
        private String location_title;
        private String location_address;
        private String location_long;
        private String location_lat;
        private ArrayList<String> group_ids;
        private ArrayList<String> user_ids;

        public Builder() {
        }

        public Builder polling_id(String polling_id) {
            this.polling_id = polling_id;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder time_options(ArrayList<PollingDateTime> time_options) {
            this.time_options = time_options;
            return this;
        }

        public Builder rsvp_datetime(String rsvp_datetime) {
            this.rsvp_datetime = rsvp_datetime;
            return this;
        }

        public Builder location_title(String location_title) {
            this.location_title = location_title;
            return this;
        }

        public Builder location_address(String location_address) {
            this.location_address = location_address;
            return this;
        }

        public Builder location_long(String location_long) {
            this.location_long = location_long;
            return this;
        }

        public Builder location_lat(String location_lat) {
            this.location_lat = location_lat;
            return this;
        }

        public Builder group_ids(ArrayList<String> group_ids) {
            this.group_ids = group_ids;
            return this;
        }

        public Builder user_ids(ArrayList<String> user_ids) {
            this.user_ids = user_ids;
            return this;
        }

        public PollingRequest build() {
            return new PollingRequest(this);
        }
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is not used; field order here must stay in step with the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(polling_id);
        dest.writeString(name);
        // Written as a typed list, so the reading side must use createTypedArrayList with
        // PollingDateTime.CREATOR at this same position.
        dest.writeTypedList(time_options);
        dest.writeString(rsvp_datetime);
        dest.writeString(location_title);
        dest.writeString(location_address);
        dest.writeString(location_long);
        dest.writeString(location_lat);
        // The two id lists go last, as string lists, and are read back with createStringArrayList
        // in the same order.
        dest.writeStringList(group_ids);
        dest.writeStringList(user_ids);
    }
}
