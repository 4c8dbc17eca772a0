/*
 * Carries a rate plan id, a supply code and an int count through an Android Parcel. It is the
 * element type HotelRoomType writes and reads as its typed list.
 */
package com.ixrivel.model.api;

import android.os.Parcel;
import android.os.Parcelable;

public class RatePlanList implements Parcelable {

    private String rate_plan_id;
    private String supply_code;
    /**
     * nums defaults to 0 when never set and is written and read as a plain int.
     */
    private int nums;

    public int getNums() {
        return nums;
    }

    public String getRate_plan_id() {
        return rate_plan_id;
    }

    public String getSupply_code() {
        return supply_code;
    }

    public void setNums(int nums) {
        this.nums = nums;
    }

    public void setRate_plan_id(String rate_plan_id) {
        this.rate_plan_id = rate_plan_id;
    }

    public void setSupply_code(String supply_code) {
        this.supply_code = supply_code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.rate_plan_id);
        dest.writeString(this.supply_code);
        dest.writeInt(this.nums);
    }

    public RatePlanList() {
    }

    protected RatePlanList(Parcel in) {
        this.rate_plan_id = in.readString();
        this.supply_code = in.readString();
        this.nums = in.readInt();
    }

    public static final Parcelable.Creator<RatePlanList> CREATOR = new Parcelable.Creator<RatePlanList>() {
        @Override
        public RatePlanList createFromParcel(Parcel source) {
            return new RatePlanList(source);
        }

        @Override
        public RatePlanList[] newArray(int size) {
            return new RatePlanList[size];
        }
    };
}
