package com.ixrivel.model.api;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Room type entry. book_notice and confirm_word hold HTML markup, so they need HTML-aware
 * rendering rather than display as plain text.
 */
public class TypeListBean implements Serializable {

    /**
     * book_notice : <p>The room is available for check-in by 5pm or earlier.</p>
     * <p><span style="font-weight:bold;">Late Arrival:</span></p>
     * <p>Arrivals after 5pm must advice the hotel.</p>
     * <p><span>Failure to do so may found store your booking is canceled.</span></p>
     * confirm_word : <p>The room is available for check-in by 5pm or earlier.</p>
     * <p><span style="font-weight:bold;">Late Arrival:</span></p>
     * <p>Arrivals after 5pm must advice the hotel.</p>
     * <p><span>Failure to do so may found store your booking is canceled.</span></p>
     * currency : RMB
     * icon_info : {"long":[...],"short":[...]} lists of ShortBean
     * id : c87a88b6fdd6166df6b75560f99396da
     * is_breakfast : 1
     * is_cancel : 0
     * is_window : 1
     * room_name : 采阳轩精品客房房
     * room_type : 3
     * sale_price : 125
     * size : 65
     * use_num : 1
     * web_price : 218
     */

    private String book_notice;
    private String confirm_word;
    private String currency;
    private IconInfoBean icon_info;
    private String id;
    private String is_breakfast;
    /**
     * is_cancel is the only int flag here. is_breakfast and is_window are strings such as "1", so
     * each needs a string comparison.
     */
    private int is_cancel;
    private String is_window;
    /**
     * poster_url is absent from the sample JSON and stays null when the key is missing.
     */
    private String poster_url;
    private String room_name;
    private String room_type;
    /**
     * sale_price and web_price are strings, "125" and "218" in the sample, and must be parsed
     * before comparison or arithmetic.
     */
    private String sale_price;
    private String size;
    private String use_num;
    private String web_price;

    public String getBook_notice() {
        return book_notice;
    }

    public String getConfirm_word() {
        return confirm_word;
    }

    public String getCurrency() {
        return currency;
    }

    public IconInfoBean getIcon_info() {
        return icon_info;
    }

    public String getId() {
        return id;
    }

    public String getIs_breakfast() {
        return is_breakfast;
    }

    public int getIs_cancel() {
        return is_cancel;
    }

    public String getIs_window() {
        return is_window;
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

    public String getSale_price() {
        return sale_price;
    }

    public String getSize() {
        return size;
    }

    public String getUse_num() {
        return use_num;
    }

    public String getWeb_price() {
        return web_price;
    }

    public void setBook_notice(String book_notice) {
        this.book_notice = book_notice;
    }

    public void setConfirm_word(String confirm_word) {
        this.confirm_word = confirm_word;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setIcon_info(IconInfoBean icon_info) {
        this.icon_info = icon_info;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_breakfast(String is_breakfast) {
        this.is_breakfast = is_breakfast;
    }

    public void setIs_cancel(int is_cancel) {
        this.is_cancel = is_cancel;
    }

    public void setIs_window(String is_window) {
        this.is_window = is_window;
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

    public void setSale_price(String sale_price) {
        this.sale_price = sale_price;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setUse_num(String use_num) {
        this.use_num = use_num;
    }

    public void setWeb_price(String web_price) {
        this.web_price = web_price;
    }

    /**
     * Holds the icon_info object: two lists of ShortBean icon entries.
     */
    public static class IconInfoBean implements Serializable {
        @SerializedName("long")
        private List<ShortBean> longX;
        @SerializedName("short")
        private List<ShortBean> shortX;

        public List<ShortBean> getLongX() {
            return longX;
        }

        public List<ShortBean> getShortX() {
            return shortX;
        }

        public void setLongX(List<ShortBean> longX) {
            this.longX = longX;
        }

        public void setShortX(List<ShortBean> shortX) {
            this.shortX = shortX;
        }
    }
}
