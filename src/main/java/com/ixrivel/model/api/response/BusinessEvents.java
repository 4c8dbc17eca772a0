/*
 * Carries an event's type, id and square image URL, and can be passed between Android components
 * as a Parcelable. writeToParcel and the parcel constructor handle the same three values in the
 * same order.
 */
package com.ixrivel.model.api.response;

import android.os.Parcel;
import android.os.Parcelable;

public class BusinessEvents implements Parcelable {

    int event_type;
    long event_id;
    String square_image_url;

    public int getEvent_type() {
        return event_type;
    }

    public long getEvent_id() {
        return event_id;
    }

    public String getSquare_image_url() {
        return square_image_url;
    }


    public static final Creator<BusinessEvents> CREATOR = new Creator<BusinessEvents>() {
        @Override
        public BusinessEvents createFromParcel(Parcel in) {
            return new BusinessEvents(in);
        }

        @Override
        public BusinessEvents[] newArray(int size) {
            return new BusinessEvents[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.event_type);
        dest.writeLong(this.event_id);
        dest.writeString(this.square_image_url);
    }

    public BusinessEvents() {
    }

    /**
     * Reads the int, then the long, then the String, in the order writeToParcel writes them.
     * Adding a field means changing both places in step, or later values are read from the wrong
     * positions.
     */
    protected BusinessEvents(Parcel in) {
        this.event_type = in.readInt();
        this.event_id = in.readLong();
        this.square_image_url = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
