/*
 * Holds the attributes of one ticket product with a getter and setter for each, including name,
 * status, booking limits, prices and currency. Several numeric-looking values, such as both
 * prices, are kept as strings. Three fields are typed Object, so they hold whatever value is
 * assigned. It is Parcelable through CREATOR, which delegates to the protected Parcel constructor,
 * and TicketTypes stores its list elements through it.
 */
package com.ixrivel.model.api.response;

import android.os.Parcel;
import android.os.Parcelable;

public class Types implements Parcelable {
    private String id;
    private String activities_id;
    private String product_name;
    private int status;
    private int scenic_type;
    private int draw_type;
    private String draw_address;
    private int sub_type;
    private String indate;
    private int advance_day;
    private int advance_hour;
    private String book_notice;
    /**
     * The lower and upper limits are independent ints, and nothing here keeps low at or below
     * high.
     */
    private int limit_num_low;
    private int limit_num_high;
    /**
     * limit_nums, current_nums and is_price_week are typed Object. Callers must test the runtime
     * type before casting, because a wrong cast throws ClassCastException.
     */
    private Object limit_nums;
    private Object current_nums;
    private int cust_info_limit;
    private String certificate_type;
    private String admission_voucher;
    /**
     * Both prices are Strings, so callers must parse them before arithmetic. Double.parseDouble
     * throws NumberFormatException on an empty or non-numeric value.
     */
    private String web_price;
    private String sale_price;
    private String currency;
    private String info;
    private String product_id;
    private Object is_price_week;
    private int ticket_profit;
    private String advance_booking;
    private String booking_date;

    public String getBooking_date() {
        return booking_date;
    }

    /**
     * Setters store values as given, with no trimming or validation, so any string, including
     * null, may be held.
     */
    public void setBooking_date(String booking_date) {
        this.booking_date = booking_date;
    }

    public String getAdvance_booking() {
        return advance_booking;
    }

    public void setAdvance_booking(String advance_booking) {
        this.advance_booking = advance_booking;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getActivities_id() {
        return activities_id;
    }

    public void setActivities_id(String activities_id) {
        this.activities_id = activities_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getScenic_type() {
        return scenic_type;
    }

    public void setScenic_type(int scenic_type) {
        this.scenic_type = scenic_type;
    }

    public int getDraw_type() {
        return draw_type;
    }

    public void setDraw_type(int draw_type) {
        this.draw_type = draw_type;
    }

    public String getDraw_address() {
        return draw_address;
    }

    public void setDraw_address(String draw_address) {
        this.draw_address = draw_address;
    }

    public int getSub_type() {
        return sub_type;
    }

    public void setSub_type(int sub_type) {
        this.sub_type = sub_type;
    }

    public String getIndate() {
        return indate;
    }

    public void setIndate(String indate) {
        this.indate = indate;
    }

    public int getAdvance_day() {
        return advance_day;
    }

    public void setAdvance_day(int advance_day) {
        this.advance_day = advance_day;
    }

    public int getAdvance_hour() {
        return advance_hour;
    }

    public void setAdvance_hour(int advance_hour) {
        this.advance_hour = advance_hour;
    }

    public String getBook_notice() {
        return book_notice;
    }

    public void setBook_notice(String book_notice) {
        this.book_notice = book_notice;
    }

    public int getLimit_num_low() {
        return limit_num_low;
    }

    public void setLimit_num_low(int limit_num_low) {
        this.limit_num_low = limit_num_low;
    }

    public int getLimit_num_high() {
        return limit_num_high;
    }

    public void setLimit_num_high(int limit_num_high) {
        this.limit_num_high = limit_num_high;
    }

    public Object getLimit_nums() {
        return limit_nums;
    }

    public void setLimit_nums(Object limit_nums) {
        this.limit_nums = limit_nums;
    }

    public Object getCurrent_nums() {
        return current_nums;
    }

    public void setCurrent_nums(Object current_nums) {
        this.current_nums = current_nums;
    }

    public int getCust_info_limit() {
        return cust_info_limit;
    }

    public void setCust_info_limit(int cust_info_limit) {
        this.cust_info_limit = cust_info_limit;
    }

    public String getCertificate_type() {
        return certificate_type;
    }

    public void setCertificate_type(String certificate_type) {
        this.certificate_type = certificate_type;
    }

    public String getAdmission_voucher() {
        return admission_voucher;
    }

    public void setAdmission_voucher(String admission_voucher) {
        this.admission_voucher = admission_voucher;
    }

    public String getWeb_price() {
        return web_price;
    }

    public void setWeb_price(String web_price) {
        this.web_price = web_price;
    }

    public String getSale_price() {
        return sale_price;
    }

    public void setSale_price(String sale_price) {
        this.sale_price = sale_price;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public Object getIs_price_week() {
        return is_price_week;
    }

    public void setIs_price_week(Object is_price_week) {
        this.is_price_week = is_price_week;
    }

    public int getTicket_profit() {
        return ticket_profit;
    }

    public void setTicket_profit(int ticket_profit) {
        this.ticket_profit = ticket_profit;
    }

    protected Types(Parcel parcel) {

    }

    /**
     * createFromParcel hands the parcel to the protected constructor. newArray returns an array of
     * the requested size whose slots are all null.
     */
    public static final Creator<Types> CREATOR = new Creator<Types>() {
        @Override
        public Types createFromParcel(Parcel parcel) {
            return new Types(parcel);
        }

        @Override
        public Types[] newArray(int i) {
            return new Types[i];
        }
    };

    /**
     * Returns 0 because no file descriptors are declared for the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

    }
}
