/*
 * Carries a room-type id, a start time, an end time and a list of RatePlanList entries through an
 * Android Parcel. writeToParcel and the Parcel constructor must handle the same fields in the same
 * order. The nested list is written and rebuilt through RatePlanList's own CREATOR.
 */
package com.ixrivel.model.api;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HotelRoomType implements Parcelable {

    private String id;
    private String start_time;
    private String end_time;
    private List<RatePlanList> rate_plan_list;

    public String getEnd_time() {
        return end_time;
    }

    public String getId() {
        return id;
    }

    public List<RatePlanList> getRate_plan_list() {
        return rate_plan_list;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRate_plan_list(List<RatePlanList> rate_plan_list) {
        this.rate_plan_list = rate_plan_list;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.start_time);
        dest.writeString(this.end_time);
        dest.writeTypedList(this.rate_plan_list);
    }

    public HotelRoomType() {
    }

    protected HotelRoomType(Parcel in) {
        this.id = in.readString();
        this.start_time = in.readString();
        this.end_time = in.readString();
        // createTypedArrayList returns null when a null list was written, so a null rate_plan_list
        // survives the round trip as null.
        this.rate_plan_list =
                in.createTypedArrayList(RatePlanList.CREATOR);
    }

    public static final Creator<HotelRoomType> CREATOR = new Creator<HotelRoomType>() {
        @Override
        public HotelRoomType createFromParcel(Parcel source) {
            return new HotelRoomType(source);
        }

        @Override
        public HotelRoomType[] newArray(int size) {
            return new HotelRoomType[size];
        }
    };
}
