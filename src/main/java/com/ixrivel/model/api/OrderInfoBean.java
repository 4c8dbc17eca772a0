/*
 * Holds one order's values as private fields with plain getters and setters that store and return
 * them unchanged. Almost every field is a String, including counts, flags, days and the amount.
 * Only day_nums is an int, and it defaults to 0. No method reads another field or checks its
 * input, so any parsing or cross-field consistency is left to the caller.
 */
package com.ixrivel.model.api;

/**
 * Shares several field names with OrderDetailInfo, such as order_id, book_number, goods_type, the
 * times and the addresses, but not always their types. goods_type is a String here and an int
 * there.
 */
public class OrderInfoBean {

    private String title;
    private String hotel_id;
    /**
     * Kept as text, so values like "1" and "01" are distinct here and are not compared
     * numerically.
     */
    private String goods_type;
    private String order_type;
    private String currency;
    private String hotel_type_id;
    private String activities_id;
    private String week_day;
    private String day;
    /**
     * is_window and is_breakfast are flags stored as raw strings. Nothing here maps their text to
     * true or false.
     */
    private String is_window;
    private String is_breakfast;
    /**
     * start_day and end_day are independent strings. Setting them does not update day_nums, and
     * nothing checks that start comes before end.
     */
    private String start_day;
    private String end_day;
    /**
     * The only int field. It reads 0 until setDay_nums is called.
     */
    private int day_nums;
    private String room_type;
    private String room_name;
    private String order_id;
    private String book_number;
    private String go_time;
    /**
     * The amount is text with the currency held in a separate field. No numeric format is checked.
     */
    private String order_amount;
    private String start_time;
    private String start_address;
    private String end_time;
    private String end_address;
    /**
     * use_num is a count stored as a String, so the caller must parse it before any arithmetic.
     */
    private String use_num;
    private String use_time;
    /**
     * Stored exactly as given, with no check on its form.
     */
    private String poster_url;
    private String city_id;

    /**
     * Each getter returns its field as stored. A field never set comes back null, and no default
     * is substituted.
     */
    public String getActivities_id() {
        return activities_id;
    }

    public String getBook_number() {
        return book_number;
    }

    public String getCity_id() {
        return city_id;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDay() {
        return day;
    }

    public int getDay_nums() {
        return day_nums;
    }

    public String getEnd_address() {
        return end_address;
    }

    public String getEnd_day() {
        return end_day;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getGo_time() {
        return go_time;
    }

    public String getGoods_type() {
        return goods_type;
    }

    public String getHotel_id() {
        return hotel_id;
    }

    public String getHotel_type_id() {
        return hotel_type_id;
    }

    public String getIs_breakfast() {
        return is_breakfast;
    }

    public String getIs_window() {
        return is_window;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_type() {
        return order_type;
    }

    public String getPoster_url() {
        return poster_url;
    }

    public String getRoom_name() {
        return room_name;
    }

    public String getRoom_type() {
        return room_type;
    }

    public String getStart_address() {
        return start_address;
    }

    public String getStart_day() {
        return start_day;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getTitle() {
        return title;
    }

    public String getUse_num() {
        return use_num;
    }

    public String getUse_time() {
        return use_time;
    }

    public String getWeek_day() {
        return week_day;
    }

    /**
     * Each setter overwrites its field with the argument, including null, without validation or
     * copying.
     */
    public void setActivities_id(String activities_id) {
        this.activities_id = activities_id;
    }

    public void setBook_number(String book_number) {
        this.book_number = book_number;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setDay_nums(int day_nums) {
        this.day_nums = day_nums;
    }

    public void setEnd_address(String end_address) {
        this.end_address = end_address;
    }

    public void setEnd_day(String end_day) {
        this.end_day = end_day;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setGo_time(String go_time) {
        this.go_time = go_time;
    }

    public void setGoods_type(String goods_type) {
        this.goods_type = goods_type;
    }

    public void setHotel_id(String hotel_id) {
        this.hotel_id = hotel_id;
    }

    public void setHotel_type_id(String hotel_type_id) {
        this.hotel_type_id = hotel_type_id;
    }

    public void setIs_breakfast(String is_breakfast) {
        this.is_breakfast = is_breakfast;
    }

    public void setIs_window(String is_window) {
        this.is_window = is_window;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public void setPoster_url(String poster_url) {
        this.poster_url = poster_url;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public void setRoom_type(String room_type) {
        this.room_type = room_type;
    }

    public void setStart_address(String start_address) {
        this.start_address = start_address;
    }

    public void setStart_day(String start_day) {
        this.start_day = start_day;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUse_num(String use_num) {
        this.use_num = use_num;
    }

    public void setUse_time(String use_time) {
        this.use_time = use_time;
    }

    public void setWeek_day(String week_day) {
        this.week_day = week_day;
    }
}
