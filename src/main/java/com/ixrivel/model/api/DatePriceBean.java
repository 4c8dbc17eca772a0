/*
 * Holds a price calendar: a scenic_type, a currency and two calendar shapes. XsPriceCalendarBean
 * gives web and sale prices as strings plus a per-day list of DayBean with numeric sale prices.
 * Each DfPriceCalendarBean entry carries a departure date with sale, child and start prices as
 * doubles. Nothing here decides which of the two calendars is filled, so callers must check both
 * for null.
 */
package com.ixrivel.model.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DatePriceBean {

    private int scenic_type;
    private String currency;
    private XsPriceCalendarBean xs_price_calendar;
    private List<DfPriceCalendarBean> df_price_calendar;

    public String getCurrency() {
        return currency;
    }

    public List<DfPriceCalendarBean> getDf_price_calendar() {
        return df_price_calendar;
    }

    public int getScenic_type() {
        return scenic_type;
    }

    public XsPriceCalendarBean getXs_price_calendar() {
        return xs_price_calendar;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDf_price_calendar(List<DfPriceCalendarBean> df_price_calendar) {
        this.df_price_calendar = df_price_calendar;
    }

    public void setScenic_type(int scenic_type) {
        this.scenic_type = scenic_type;
    }

    public void setXs_price_calendar(XsPriceCalendarBean xs_price_calendar) {
        this.xs_price_calendar = xs_price_calendar;
    }

    public static class XsPriceCalendarBean {

        /**
         * These prices are Strings, while DayBean.sale_price is a double, so comparing the two
         * needs parsing.
         */
        private String web_price;
        private String sale_price;
        /**
         * Gson reads the JSON key "day" into dayX. Renaming the field keeps the mapping intact,
         * but changing this annotation breaks it.
         */
        @SerializedName("day")
        private List<DayBean> dayX;

        public List<DayBean> getDayX() {
            return dayX;
        }

        public String getSale_price() {
            return sale_price;
        }

        public String getWeb_price() {
            return web_price;
        }

        public void setDayX(List<DayBean> dayX) {
            this.dayX = dayX;
        }

        public void setSale_price(String sale_price) {
            this.sale_price = sale_price;
        }

        public void setWeb_price(String web_price) {
            this.web_price = web_price;
        }

        public static class DayBean {

            /**
             * date is a plain String. This class does no date parsing or ordering, so the list
             * keeps whatever order it was given.
             */
            private String date;
            private double sale_price;

            public String getDate() {
                return date;
            }

            public double getSale_price() {
                return sale_price;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public void setSale_price(double sale_price) {
                this.sale_price = sale_price;
            }
        }
    }

    public static class DfPriceCalendarBean {

        /**
         * Unlike the snake_case fields elsewhere in this file, these use camelCase, so a mapping
         * by field name expects the keys departDate, salePrice, childPrice and startPrice.
         */
        private String departDate;
        private double salePrice;
        private double childPrice;
        private double startPrice;

        public double getChildPrice() {
            return childPrice;
        }

        public String getDepartDate() {
            return departDate;
        }

        public double getSalePrice() {
            return salePrice;
        }

        public double getStartPrice() {
            return startPrice;
        }

        public void setChildPrice(double childPrice) {
            this.childPrice = childPrice;
        }

        public void setDepartDate(String departDate) {
            this.departDate = departDate;
        }

        public void setSalePrice(double salePrice) {
            this.salePrice = salePrice;
        }

        public void setStartPrice(double startPrice) {
            this.startPrice = startPrice;
        }
    }
}
