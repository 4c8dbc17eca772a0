/*
 * Holds three strings (name, car_type, nums) and makes them Parcelable: writeToParcel writes the
 * fields in a fixed order, and CREATOR rebuilds an instance through the Parcel constructor, which
 * reads them back in that same order.
 */
package com.ixrivel.model.api;

import android.os.Parcel;
import android.os.Parcelable;

public class CarInfoJsonString implements Parcelable {

    private String name;
    private String car_type;
    private String nums;

    public CarInfoJsonString() {
    }

    public String getCar_type() {
        return car_type;
    }

    public String getName() {
        return name;
    }

    public String getNums() {
        return nums;
    }

    public void setCar_type(String car_type) {
        this.car_type = car_type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNums(String nums) {
        this.nums = nums;
    }


    /**
     * Reads name, car_type, then nums. This order must match writeToParcel exactly, or values land
     * in the wrong fields.
     */
    protected CarInfoJsonString(Parcel in) {
        name = in.readString();
        car_type = in.readString();
        nums = in.readString();
    }


    public static final Creator<CarInfoJsonString> CREATOR = new Creator<CarInfoJsonString>() {
        @Override
        public CarInfoJsonString createFromParcel(Parcel in) {
            return new CarInfoJsonString(in);
        }

        @Override
        public CarInfoJsonString[] newArray(int size) {
            return new CarInfoJsonString[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(car_type);
        dest.writeString(nums);
    }
}
