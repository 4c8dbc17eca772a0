/*
 * Holds an event's lowest and highest ticket price as doubles and passes them between Android
 * components as a Parcelable. It writes min before max and reads them back in that same order.
 */
package com.ixrivel.model.api.response;

import android.os.Parcel;
import android.os.Parcelable;

public class TicketPriceRange implements Parcelable{
    private double min_ticket_price;
    private double max_ticket_price;

    public double getMin_ticket_price() {
        return min_ticket_price;
    }

    /**
     * The setters store values as given, and nothing keeps min at or below max.
     */
    public void setMin_ticket_price(double min_ticket_price) {
        this.min_ticket_price = min_ticket_price;
    }

    public double getMax_ticket_price() {
        return max_ticket_price;
    }

    public void setMax_ticket_price(double max_ticket_price) {
        this.max_ticket_price = max_ticket_price;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.min_ticket_price);
        dest.writeDouble(this.max_ticket_price);
    }

    public TicketPriceRange() {
    }

    /**
     * Reads min first, then max, matching writeToParcel. Swapping the order would silently
     * exchange the two prices.
     */
    protected TicketPriceRange(Parcel in) {
        this.min_ticket_price = in.readDouble();
        this.max_ticket_price = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<TicketPriceRange> CREATOR = new Parcelable.Creator<TicketPriceRange>() {
        @Override
        public TicketPriceRange createFromParcel(Parcel source) {
            return new TicketPriceRange(source);
        }

        @Override
        public TicketPriceRange[] newArray(int size) {
            return new TicketPriceRange[size];
        }
    };
}
