/*
 * Describes one bookable rate plan for a room: bed and breakfast details, booking and occupancy
 * restrictions, room-count bounds, a price with its currency, and the rate_plan_id and supply_code
 * pair that RatePlanList also carries. It implements Serializable so an instance can be passed
 * whole. Every field is a String or int, which Java serialization handles without extra code.
 */
package com.ixrivel.model.api;

import java.io.Serializable;

public class Product implements Serializable {

    private String bed_type;
    /**
     * The three book_restriction fields and the two occupancy_restriction fields below are stored
     * as received text; no rule is parsed or enforced here.
     */
    private String book_restriction_day;
    private String book_restriction_time;
    private String book_restriction_type;
    private String book_type;
    /**
     * break_fast, break_fast_num and breakfast_type are independent strings, and nothing keeps
     * them consistent with each other.
     */
    private String break_fast;
    private String break_fast_num;
    private String breakfast_type;
    private String invoice_model;
    /**
     * Both room-count bounds default to 0 when unset, and nothing checks that min_room_count is at
     * most max_room_count.
     */
    private int max_room_count;
    private int min_room_count;
    /**
     * Public with no accessors and a default of 0. It is not tied to min_room_count or
     * max_room_count, so any clamping to those bounds must happen in the calling code.
     */
    public int number;
    private String occupancy_restriction_day;
    private String occupancy_restriction_type;
    /**
     * params_currency goes with sale_price; the price is a String, so arithmetic needs parsing and
     * should keep this currency alongside it.
     */
    private String params_currency;
    /**
     * rate_plan_id and supply_code share their names with the RatePlanList fields, which lets a
     * caller copy them across, but nothing here links the two types.
     */
    private String rate_plan_id;
    private String rate_plan_name;
    /**
     * room_count_word is a separate string and is not derived from the numeric bounds.
     */
    private String room_count_word;
    private String sale_price;
    private String supply_code;

    public String getBed_type() {
        return bed_type;
    }

    public String getBook_restriction_day() {
        return book_restriction_day;
    }

    public String getBook_restriction_time() {
        return book_restriction_time;
    }

    public String getBook_restriction_type() {
        return book_restriction_type;
    }

    public String getBook_type() {
        return book_type;
    }

    public String getBreak_fast() {
        return break_fast;
    }

    public String getBreak_fast_num() {
        return break_fast_num;
    }

    public String getBreakfast_type() {
        return breakfast_type;
    }

    public String getInvoice_model() {
        return invoice_model;
    }

    public int getMax_room_count() {
        return max_room_count;
    }

    public int getMin_room_count() {
        return min_room_count;
    }

    public String getOccupancy_restriction_day() {
        return occupancy_restriction_day;
    }

    public String getOccupancy_restriction_type() {
        return occupancy_restriction_type;
    }

    public String getParams_currency() {
        return params_currency;
    }

    public String getRate_plan_id() {
        return rate_plan_id;
    }

    public String getRate_plan_name() {
        return rate_plan_name;
    }

    public String getRoom_count_word() {
        return room_count_word;
    }

    public String getSale_price() {
        return sale_price;
    }

    public String getSupply_code() {
        return supply_code;
    }

    public void setBed_type(String bed_type) {
        this.bed_type = bed_type;
    }

    public void setBook_restriction_day(String book_restriction_day) {
        this.book_restriction_day = book_restriction_day;
    }

    public void setBook_restriction_time(String book_restriction_time) {
        this.book_restriction_time = book_restriction_time;
    }

    public void setBook_restriction_type(String book_restriction_type) {
        this.book_restriction_type = book_restriction_type;
    }

    public void setBook_type(String book_type) {
        this.book_type = book_type;
    }

    public void setBreak_fast(String break_fast) {
        this.break_fast = break_fast;
    }

    public void setBreak_fast_num(String break_fast_num) {
        this.break_fast_num = break_fast_num;
    }

    public void setBreakfast_type(String breakfast_type) {
        this.breakfast_type = breakfast_type;
    }

    public void setInvoice_model(String invoice_model) {
        this.invoice_model = invoice_model;
    }

    public void setMax_room_count(int max_room_count) {
        this.max_room_count = max_room_count;
    }

    public void setMin_room_count(int min_room_count) {
        this.min_room_count = min_room_count;
    }

    public void setOccupancy_restriction_day(String occupancy_restriction_day) {
        this.occupancy_restriction_day = occupancy_restriction_day;
    }

    public void setOccupancy_restriction_type(String occupancy_restriction_type) {
        this.occupancy_restriction_type = occupancy_restriction_type;
    }

    public void setParams_currency(String params_currency) {
        this.params_currency = params_currency;
    }

    public void setRate_plan_id(String rate_plan_id) {
        this.rate_plan_id = rate_plan_id;
    }

    public void setRate_plan_name(String rate_plan_name) {
        this.rate_plan_name = rate_plan_name;
    }

    public void setRoom_count_word(String room_count_word) {
        this.room_count_word = room_count_word;
    }

    public void setSale_price(String sale_price) {
        this.sale_price = sale_price;
    }

    public void setSupply_code(String supply_code) {
        this.supply_code = supply_code;
    }

}
