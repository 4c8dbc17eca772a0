/*
 * Holds one bookable ticket product and carries it between Android components through a Parcel.
 * writeToParcel and the Parcel constructor walk the same fields in the same order. The static
 * CREATOR is how the platform reaches that constructor. The nested HotelInfo and PortList list
 * travel inside the same Parcel through their own Parcelable code. booking_date has no getter or
 * setter here, so writeToParcel and the Parcel constructor are the only code in this class that
 * touch it.
 */
package com.ixrivel.model.api;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Types implements Parcelable {

    private String id;
    private String product_name;
    /**
     * Primitive ints, so an unset status or type reads as 0 and cannot be told apart from a real
     * 0.
     */
    private int status;
    private int scenic_type;
    private String book_notice;
    /**
     * The two bounds are plain ints set independently; nothing in this class checks one against
     * the other.
     */
    private int limit_num_low;
    private int limit_num_high;
    private int cust_info_limit;
    private String certificate_type;
    private String admission_voucher;
    /**
     * Prices are text stored beside a separate currency string; nothing here parses them, so a
     * caller must convert them before doing arithmetic.
     */
    private String web_price;
    private String sale_price;
    private String currency;
    private String info;
    private String product_id;
    private String advance_booking;
    private String valid_date_start;
    private String distance;
    private String ticket_describe;
    /**
     * May be null: writeParcelable writes a null marker and readParcelable gives null back.
     */
    private HotelInfo hotel_info;
    private String package_ticket_type;
    private List<PortList> port_list;
    /** The first day a business event's ticket can be booked (yyyy-MM-dd); it travels on to the booking screen. */
    private String booking_date;

    public String getAdmission_voucher() {
        return admission_voucher;
    }

    public String getAdvance_booking() {
        return advance_booking;
    }

    public String getBook_notice() {
        return book_notice;
    }

    public String getCertificate_type() {
        return certificate_type;
    }

    public String getCurrency() {
        return currency;
    }

    public int getCust_info_limit() {
        return cust_info_limit;
    }

    public String getDistance() {
        return distance;
    }

    public HotelInfo getHotel_info() {
        return hotel_info;
    }

    public String getId() {
        return id;
    }

    public String getInfo() {
        return info;
    }

    public int getLimit_num_high() {
        return limit_num_high;
    }

    public int getLimit_num_low() {
        return limit_num_low;
    }

    public String getPackage_ticket_type() {
        return package_ticket_type;
    }

    /**
     * Returns the held list itself, not a copy, so a caller that edits it changes this object.
     */
    public List<PortList> getPort_list() {
        return port_list;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getSale_price() {
        return sale_price;
    }

    public int getScenic_type() {
        return scenic_type;
    }

    public int getStatus() {
        return status;
    }

    public String getTicket_describe() {
        return ticket_describe;
    }

    public String getValid_date_start() {
        return valid_date_start;
    }

    public String getWeb_price() {
        return web_price;
    }

    public void setAdmission_voucher(String admission_voucher) {
        this.admission_voucher = admission_voucher;
    }

    public void setAdvance_booking(String advance_booking) {
        this.advance_booking = advance_booking;
    }

    public void setBook_notice(String book_notice) {
        this.book_notice = book_notice;
    }

    public void setCertificate_type(String certificate_type) {
        this.certificate_type = certificate_type;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCust_info_limit(int cust_info_limit) {
        this.cust_info_limit = cust_info_limit;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setHotel_info(HotelInfo hotel_info) {
        this.hotel_info = hotel_info;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setLimit_num_high(int limit_num_high) {
        this.limit_num_high = limit_num_high;
    }

    public void setLimit_num_low(int limit_num_low) {
        this.limit_num_low = limit_num_low;
    }

    public void setPackage_ticket_type(String package_ticket_type) {
        this.package_ticket_type = package_ticket_type;
    }

    public void setPort_list(List<PortList> port_list) {
        this.port_list = port_list;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public void setSale_price(String sale_price) {
        this.sale_price = sale_price;
    }

    public void setScenic_type(int scenic_type) {
        this.scenic_type = scenic_type;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTicket_describe(String ticket_describe) {
        this.ticket_describe = ticket_describe;
    }

    public void setValid_date_start(String valid_date_start) {
        this.valid_date_start = valid_date_start;
    }

    public void setWeb_price(String web_price) {
        this.web_price = web_price;
    }


    /**
     * 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.product_name);
        dest.writeInt(this.status);
        dest.writeInt(this.scenic_type);
        dest.writeString(this.book_notice);
        dest.writeInt(this.limit_num_low);
        dest.writeInt(this.limit_num_high);
        dest.writeInt(this.cust_info_limit);
        dest.writeString(this.certificate_type);
        dest.writeString(this.admission_voucher);
        dest.writeString(this.web_price);
        dest.writeString(this.sale_price);
        dest.writeString(this.currency);
        dest.writeString(this.info);
        dest.writeString(this.product_id);
        dest.writeString(this.advance_booking);
        dest.writeString(this.valid_date_start);
        dest.writeString(this.distance);
        dest.writeString(this.ticket_describe);
        // Writes the concrete class name with the data, which is why the read side needs a class
        // loader.
        dest.writeParcelable(this.hotel_info, flags);
        dest.writeString(this.package_ticket_type);
        // A null list is written as a -1 count, and createTypedArrayList turns that back into null
        // rather than an empty list.
        dest.writeTypedList(this.port_list);
        dest.writeString(this.booking_date);
    }

    /**
     * Leaves every String null and every int 0 until setters fill them in.
     */
    public Types() {
    }

    /**
     * Reads in exactly the order of writeToParcel; a field added there must be added here at the
     * same position.
     */
    protected Types(Parcel in) {
        this.id = in.readString();
        this.product_name = in.readString();
        this.status = in.readInt();
        this.scenic_type = in.readInt();
        this.book_notice = in.readString();
        this.limit_num_low = in.readInt();
        this.limit_num_high = in.readInt();
        this.cust_info_limit = in.readInt();
        this.certificate_type = in.readString();
        this.admission_voucher = in.readString();
        this.web_price = in.readString();
        this.sale_price = in.readString();
        this.currency = in.readString();
        this.info = in.readString();
        this.product_id = in.readString();
        this.advance_booking = in.readString();
        this.valid_date_start = in.readString();
        this.distance = in.readString();
        this.ticket_describe = in.readString();
        // HotelInfo's own loader is passed so that the class named in the Parcel can be found.
        this.hotel_info = in.readParcelable(HotelInfo.class.getClassLoader());
        this.package_ticket_type = in.readString();
        this.port_list = in.createTypedArrayList(PortList.CREATOR);
        this.booking_date = in.readString();
    }

    /**
     * The platform looks up this static field by the name CREATOR to rebuild Types from a Parcel;
     * newArray serves typed-array reads.
     */
    public static final Parcelable.Creator<Types> CREATOR = new Parcelable.Creator<Types>() {
        @Override
        public Types createFromParcel(Parcel source) {
            return new Types(source);
        }

        @Override
        public Types[] newArray(int size) {
            return new Types[size];
        }
    };
}
