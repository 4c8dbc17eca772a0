/*
 * Holds a price calendar in one currency, in two shapes. xs_price_calendar is a single object with
 * string sale and web prices and a list of per-day prices. df_price_calendar is a list of entries,
 * each with start, child and sale prices and a depart date. scenic_type is stored beside them, and
 * nothing here picks which shape applies, so callers decide from the data.
 */
package com.ixrivel.model.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DatePriceBean {

    private int scenic_type;
    private String currency;
    private XsPriceCalendarBean xs_price_calendar;
    private List<DfPriceCalendarBean> df_price_calendar;

    public int getScenic_type() {
        return scenic_type;
    }

    public void setScenic_type(int scenic_type) {
        this.scenic_type = scenic_type;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public XsPriceCalendarBean getXs_price_calendar() {
        return xs_price_calendar;
    }

    public void setXs_price_calendar(XsPriceCalendarBean xs_price_calendar) {
        this.xs_price_calendar = xs_price_calendar;
    }

    public List<DfPriceCalendarBean> getDf_price_calendar() {
        return df_price_calendar;
    }

    public void setDf_price_calendar(List<DfPriceCalendarBean> df_price_calendar) {
        this.df_price_calendar = df_price_calendar;
    }

    public static class XsPriceCalendarBean {

        /**
         * sale_price here is a String while DayBean.sale_price below is a double, and neither is
         * converted into the other.
         */
        private String sale_price;
        private String web_price;
        /**
         * The JSON key is day and the Java field is dayX, so SerializedName maps the key for Gson,
         * and the accessors are getDayX and setDayX.
         */
        @SerializedName("day")
        private List<DayBean> dayX;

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

        public List<DayBean> getDayX() {
            return dayX;
        }

        public void setDayX(List<DayBean> dayX) {
            this.dayX = dayX;
        }

        public static class DayBean {

            private String date;
            private double sale_price;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public double getSale_price() {
                return sale_price;
            }

            public void setSale_price(double sale_price) {
                this.sale_price = sale_price;
            }
        }
    }

    public static class DfPriceCalendarBean {

        /**
         * These fields use camelCase names with no SerializedName, so Gson matches them only to
         * JSON keys spelled the same way, such as departDate, unlike the snake_case keys elsewhere
         * in this file.
         */
        private double startPrice;
        private double childPrice;
        private double salePrice;
        private String departDate;

        public double getStartPrice() {
            return startPrice;
        }

        public void setStartPrice(double startPrice) {
            this.startPrice = startPrice;
        }

        public double getSalePrice() {
            return salePrice;
        }

        public void setSalePrice(double salePrice) {
            this.salePrice = salePrice;
        }

        public String getDepartDate() {
            return departDate;
        }

        public void setDepartDate(String departDate) {
            this.departDate = departDate;
        }

        public double getChildPrice() {
            return childPrice;
        }

        public void setChildPrice(double childPrice) {
            this.childPrice = childPrice;
        }

    }

}
