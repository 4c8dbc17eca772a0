/*
 * Holds a hotel booking-availability reply: top-level amounts and flags, all stored as strings,
 * plus a list of PriceItemsBean entries. Each entry carries its own sale date, price, room status
 * and breakfast count. Because every value is plain text, any comparison or sum has to parse it
 * first. Getters hand back the stored references, including the live price_items list.
 */
package com.ixrivel.model.api;

import java.util.List;

public class CanBookHotel {

    /**
     * can_book is a String, not a boolean, so callers compare its text rather than test it
     * directly.
     */
    private String can_book;
    private String currency;
    private String retrun_msg;
    private String sale_price;
    private String total_amount;
    /**
     * Null until set; nothing here creates an empty list.
     */
    private List<PriceItemsBean> price_items;

    public String getCan_book() {
        return can_book;
    }

    public String getCurrency() {
        return currency;
    }

    public List<PriceItemsBean> getPrice_items() {
        return price_items;
    }

    public String getRetrun_msg() {
        return retrun_msg;
    }

    public String getSale_price() {
        return sale_price;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setCan_book(String can_book) {
        this.can_book = can_book;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setPrice_items(List<PriceItemsBean> price_items) {
        this.price_items = price_items;
    }

    public void setRetrun_msg(String retrun_msg) {
        this.retrun_msg = retrun_msg;
    }

    public void setSale_price(String sale_price) {
        this.sale_price = sale_price;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    /**
     * Static, so it can be built without an enclosing CanBookHotel instance; it holds one dated
     * price line.
     */
    public static class PriceItemsBean {

        private String breakfastNum;
        private String roomStatus;
        private String saleDate;
        private String salePrice;

        public String getBreakfastNum() {
            return breakfastNum;
        }

        public String getRoomStatus() {
            return roomStatus;
        }

        public String getSaleDate() {
            return saleDate;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public void setBreakfastNum(String breakfastNum) {
            this.breakfastNum = breakfastNum;
        }

        public void setRoomStatus(String roomStatus) {
            this.roomStatus = roomStatus;
        }

        public void setSaleDate(String saleDate) {
            this.saleDate = saleDate;
        }

        public void setSalePrice(String salePrice) {
            this.salePrice = salePrice;
        }
    }
}
