/*
 * Describes a nearby hotel together with its room types. The outer bean carries id, title,
 * description, distance and poster, and each TypeListBean carries a room's prices, currency,
 * booking notice and icon lists. Besides the mapped fields, both levels hold public mutable flags,
 * and a number that callers set directly. Gson annotations on IconInfoBean map two JSON keys that
 * cannot be Java field names.
 */
package com.ixrivel.model.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HotelNearbyBean {

    private String describe;
    private String distance;
    private int id;
    /**
     * Public field with no accessor, read and written directly by callers. Because it is not
     * transient, Gson would also fill it if a key named isOpen appeared; otherwise it stays false.
     */
    public boolean isOpen;
    private String poster_url;
    private String title;
    private List<TypeListBean> type_list;

    public String getDescribe() {
        return describe;
    }

    public String getDistance() {
        return distance;
    }

    public int getId() {
        return id;
    }

    public String getPoster_url() {
        return poster_url;
    }

    public String getTitle() {
        return title;
    }

    public List<TypeListBean> getType_list() {
        return type_list;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPoster_url(String poster_url) {
        this.poster_url = poster_url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType_list(List<TypeListBean> type_list) {
        this.type_list = type_list;
    }

    public static class TypeListBean {

        /**
         * advance_day is an int, so an unset value reads as 0.
         */
        private int advance_day;
        private String book_notice;
        private String currency;
        private IconInfoBean icon_info;
        private int id;
        /**
         * price_calendar is kept as one opaque string, and nothing here parses it.
         */
        private String price_calendar;
        private String room_name;
        /**
         * sale_price and web_price are strings, with the currency held apart. Comparing or adding
         * them needs parsing first; for example, "98.00" and "128" become 98.0 and 128.0.
         */
        private String sale_price;
        private String web_price;
        /**
         * isOpenIcon and isOpenKnow start false and number starts at 0 for every new instance.
         * Like isOpen, they have no accessors and sit outside the getter/setter pairs.
         */
        public boolean isOpenIcon = false;
        public boolean isOpenKnow = false;
        public int number ;


        public int getAdvance_day() {
            return advance_day;
        }

        public String getBook_notice() {
            return book_notice;
        }

        public String getCurrency() {
            return currency;
        }

        public IconInfoBean getIcon_info() {
            return icon_info;
        }

        public int getId() {
            return id;
        }

        public String getPrice_calendar() {
            return price_calendar;
        }

        public String getRoom_name() {
            return room_name;
        }

        public String getSale_price() {
            return sale_price;
        }

        public String getWeb_price() {
            return web_price;
        }

        public void setAdvance_day(int advance_day) {
            this.advance_day = advance_day;
        }

        public void setBook_notice(String book_notice) {
            this.book_notice = book_notice;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setIcon_info(IconInfoBean icon_info) {
            this.icon_info = icon_info;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPrice_calendar(String price_calendar) {
            this.price_calendar = price_calendar;
        }

        public void setRoom_name(String room_name) {
            this.room_name = room_name;
        }

        public void setSale_price(String sale_price) {
            this.sale_price = sale_price;
        }

        public void setWeb_price(String web_price) {
            this.web_price = web_price;
        }

        public static class IconInfoBean {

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


}
