/*
 * Holds one ticket price option and passes it between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the seven fields in the same order and with
 * the same types, because values are read back by position. CREATOR rebuilds the object.
 */
package com.ixrivel.model.api;

import android.os.Parcel;
import android.os.Parcelable;

public class TicketPriceDetalBean implements Parcelable {


    /**
     * day : 1
     * id : c4b792bdfb6c0ee5aee24acab7b0baf3
     * name : Medium Tour
     * number : 0
     * currency : RMB
     * price : 5
     * type : 1
     */

    public String id;
    public int type;
    public String price;
    public String number;
    public String name;
    public String currency;
    /**
     * day defaults to "1" only for objects built with the no-arg constructor. The Parcel
     * constructor overwrites it with the value that was written.
     */
    public String day = "1";

    public TicketPriceDetalBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        // type is the only int, so writing it any other way here would shift every later read.
        parcel.writeInt(type);
        parcel.writeString(price);
        parcel.writeString(number);
        parcel.writeString(name);
        parcel.writeString(currency);
        parcel.writeString(day);
    }

    protected TicketPriceDetalBean(Parcel parcel) {
        id = parcel.readString();
        type = parcel.readInt();
        price = parcel.readString();
        number = parcel.readString();
        name = parcel.readString();
        currency = parcel.readString();
        day = parcel.readString();
    }

    public static final Creator<TicketPriceDetalBean> CREATOR = new Creator<TicketPriceDetalBean>() {
        @Override
        public TicketPriceDetalBean createFromParcel(Parcel parcel) {
            return new TicketPriceDetalBean(parcel);
        }

        @Override
        public TicketPriceDetalBean[] newArray(int i) {
            return new TicketPriceDetalBean[i];
        }
    };
}
