/*
 * Carries a set of order form values between Android components by implementing Parcelable.
 * writeToParcel flattens the public fields into a Parcel, and the protected Parcel constructor,
 * reached through CREATOR, rebuilds them. Both walk the same 40 fields in the same order, 39
 * strings followed by one boolean written as a byte, because a Parcel stores values by position
 * rather than by name. The public no-argument constructor leaves every String null and the boolean
 * false for callers to fill directly.
 */
package com.ixrivel.model.api;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderDetailInfoBean implements Parcelable {

    /**
     * Fields are public with no accessors, so any holder of the instance can change them.
     * writeToParcel captures their values at the moment it runs.
     */
    public String title;
    public String name;
    public String port;
    public String port_id;
    public String time;
    public String total;
    public String option_id;
    public String time1;
    public String time2;
    public String location1;
    public String location2;
    public String start_time;
    public String end_time;
    public String go_lo_la;
    public String back_lo_la;
    public String remarks;
    public String go_time;
    public String back_time;
    public String ticket_number;
    public String date_api;
    public String loc1;
    public String loc2;
    public String ticket_price;
    public String port_id_3car;
    public String hk_go_address;
    public String hk_go_time;
    public String hk_back_time;
    public String port_go_time;
    public String hk_back_address;
    public String remarks_3car;
    public String car_go_time;
    public String car_goAddress;
    public String car_backAddress;
    public String car_go_lat_lng;
    public String car_back_lat_lng;
    public String car_portName;
    public String car_portId;
    public String car_remark;
    public String car_price;
    /**
     * The only non-String field, and the last one written and read, so it must stay at the end of
     * both sequences.
     */
    public boolean car_hasCHCarList;

    public OrderDetailInfoBean() {
    }


    /**
     * Returning 0 flags no special contents, such as file descriptors, in the flattened data.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.name);
        dest.writeString(this.port);
        dest.writeString(this.port_id);
        dest.writeString(this.time);
        dest.writeString(this.total);
        dest.writeString(this.option_id);
        dest.writeString(this.time1);
        dest.writeString(this.time2);
        dest.writeString(this.location1);
        dest.writeString(this.location2);
        dest.writeString(this.start_time);
        dest.writeString(this.end_time);
        dest.writeString(this.go_lo_la);
        dest.writeString(this.back_lo_la);
        dest.writeString(this.remarks);
        dest.writeString(this.go_time);
        dest.writeString(this.back_time);
        dest.writeString(this.ticket_number);
        dest.writeString(this.date_api);
        dest.writeString(this.loc1);
        dest.writeString(this.loc2);
        dest.writeString(this.ticket_price);
        dest.writeString(this.port_id_3car);
        dest.writeString(this.hk_go_address);
        dest.writeString(this.hk_go_time);
        dest.writeString(this.hk_back_time);
        dest.writeString(this.port_go_time);
        dest.writeString(this.hk_back_address);
        dest.writeString(this.remarks_3car);
        dest.writeString(this.car_go_time);
        dest.writeString(this.car_goAddress);
        dest.writeString(this.car_backAddress);
        dest.writeString(this.car_go_lat_lng);
        dest.writeString(this.car_back_lat_lng);
        dest.writeString(this.car_portName);
        dest.writeString(this.car_portId);
        dest.writeString(this.car_remark);
        dest.writeString(this.car_price);
        // A Parcel has no boolean write here, so true is encoded as 1 and false as 0.
        dest.writeByte(this.car_hasCHCarList ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads in the same order writeToParcel wrote. A String written as null comes back as null.
     */
    protected OrderDetailInfoBean(Parcel in) {
        this.title = in.readString();
        this.name = in.readString();
        this.port = in.readString();
        this.port_id = in.readString();
        this.time = in.readString();
        this.total = in.readString();
        this.option_id = in.readString();
        this.time1 = in.readString();
        this.time2 = in.readString();
        this.location1 = in.readString();
        this.location2 = in.readString();
        this.start_time = in.readString();
        this.end_time = in.readString();
        this.go_lo_la = in.readString();
        this.back_lo_la = in.readString();
        this.remarks = in.readString();
        this.go_time = in.readString();
        this.back_time = in.readString();
        this.ticket_number = in.readString();
        this.date_api = in.readString();
        this.loc1 = in.readString();
        this.loc2 = in.readString();
        this.ticket_price = in.readString();
        this.port_id_3car = in.readString();
        this.hk_go_address = in.readString();
        this.hk_go_time = in.readString();
        this.hk_back_time = in.readString();
        this.port_go_time = in.readString();
        this.hk_back_address = in.readString();
        this.remarks_3car = in.readString();
        this.car_go_time = in.readString();
        this.car_goAddress = in.readString();
        this.car_backAddress = in.readString();
        this.car_go_lat_lng = in.readString();
        this.car_back_lat_lng = in.readString();
        this.car_portName = in.readString();
        this.car_portId = in.readString();
        this.car_remark = in.readString();
        this.car_price = in.readString();
        // Any nonzero byte reads as true, so the 1 written for true, or any other nonzero value,
        // restores true.
        this.car_hasCHCarList = in.readByte() != 0;
    }

    /**
     * Parcelable requires a static CREATOR for unmarshalling. createFromParcel hands the Parcel to
     * the protected constructor, which consumes the fields in order.
     */
    public static final Parcelable.Creator<OrderDetailInfoBean> CREATOR = new Parcelable.Creator<OrderDetailInfoBean>() {
        @Override
        public OrderDetailInfoBean createFromParcel(Parcel source) {
            return new OrderDetailInfoBean(source);
        }

        @Override
        public OrderDetailInfoBean[] newArray(int size) {
            return new OrderDetailInfoBean[size];
        }
    };
}
