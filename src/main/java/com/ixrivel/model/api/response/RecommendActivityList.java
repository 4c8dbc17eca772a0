/*
 * Holds one recommended activity entry: title, poster, times, popularity grade, business and city,
 * member count, and several price and currency strings. Every field has a matching getter and
 * setter that store and return the value exactly as given, with no parsing or validation. The
 * class declares Parcelable, and describeContents returns 0.
 */
package com.ixrivel.model.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivel.model.api.IndateTicketType;

public class RecommendActivityList implements Parcelable {

    /**
     * The activity id is a String while business_id and city_id are ints, so these ids cannot be
     * compared directly.
     */
    private String id;
    private String title;
    private String poster_url;
    /**
     * Start and end times are unparsed Strings; no format or order is checked here.
     */
    private String start_time;
    private String end_time;
    /**
     * These ints stay 0 when they are never set, which looks the same as a real zero.
     */
    private int hot_grade;
    private int business_id;
    private int city_id;
    private int current_member_count;
    private String currency;
    private String bussiness_name;
    /**
     * web_price, true_amount and the two currency fields are separate Strings. No link between
     * them is enforced, and any arithmetic on them needs parsing first.
     */
    private String web_price;
    private String true_amount;
    private String true_currency;
    private String r_to_h;
    /**
     * A String rather than a boolean, so callers have to compare its text.
     */
    private String is_xs;
    /**
     * The only nested object here; the getter returns the same reference, so changes made through
     * it affect this entry.
     */
    private IndateTicketType indate_ticket_type;
    private String advance_booking;

    public String getAdvance_booking() {
        return advance_booking;
    }

    public void setAdvance_booking(String advance_booking) {
        this.advance_booking = advance_booking;
    }

    public IndateTicketType getIndate_ticket_type() {
        return indate_ticket_type;
    }

    public void setIndate_ticket_type(IndateTicketType indate_ticket_type) {
        this.indate_ticket_type = indate_ticket_type;
    }

    public String getIs_xs() {
        return is_xs;
    }

    public void setIs_xs(String is_xs) {
        this.is_xs = is_xs;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPoster_url() {
        return poster_url;
    }

    public void setPoster_url(String poster_url) {
        this.poster_url = poster_url;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public int getHot_grade() {
        return hot_grade;
    }

    public void setHot_grade(int hot_grade) {
        this.hot_grade = hot_grade;
    }

    public int getBusiness_id() {
        return business_id;
    }

    public void setBusiness_id(int business_id) {
        this.business_id = business_id;
    }

    public int getCity_id() {
        return city_id;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public int getCurrent_member_count() {
        return current_member_count;
    }

    public void setCurrent_member_count(int current_member_count) {
        this.current_member_count = current_member_count;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getBussiness_name() {
        return bussiness_name;
    }

    public void setBussiness_name(String bussiness_name) {
        this.bussiness_name = bussiness_name;
    }

    public String getWeb_price() {
        return web_price;
    }

    public void setWeb_price(String web_price) {
        this.web_price = web_price;
    }

    public String getTrue_amount() {
        return true_amount;
    }

    public void setTrue_amount(String true_amount) {
        this.true_amount = true_amount;
    }

    public String getTrue_currency() {
        return true_currency;
    }

    public void setTrue_currency(String true_currency) {
        this.true_currency = true_currency;
    }

    public String getR_to_h() {
        return r_to_h;
    }

    public void setR_to_h(String r_to_h) {
        this.r_to_h = r_to_h;
    }

    /**
     * Declared after the other accessors but otherwise handled like the rest: it is set and
     * returned as given.
     */
    private String city_name;

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
