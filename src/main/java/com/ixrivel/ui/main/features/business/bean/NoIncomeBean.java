/*
 * Wraps a list of per-event rows for income not yet paid out. Each row carries the event's id,
 * title, poster, place and time, its ticket price and currency, an unused ticket count, and an
 * amount with a second currency field. Both the wrapper and the row are Serializable so the rows
 * travel with the outer object, and both offer a getter and a setter for every field.
 */
package com.ixrivel.ui.main.features.business.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Income not yet paid out, per event.
 */
public class NoIncomeBean implements Serializable {
    /**
     * Null until set. The setter stores the given list as is, so a caller that keeps changing its
     * own list also changes this one.
     */
    private List<ActivityAccountListBean> activity_account_list;

    public List<ActivityAccountListBean> getActivity_account_list() {
        return activity_account_list;
    }

    public void setActivity_account_list(List<ActivityAccountListBean> activity_account_list) {
        this.activity_account_list = activity_account_list;
    }

    /**
     * Implements Serializable because serializing the outer list serializes each row. Without it,
     * writing the wrapper would throw NotSerializableException.
     */
    public static class ActivityAccountListBean implements Serializable {
        /**
         * activities_id ties the row back to its event. Use it, not the title, to match rows to
         * events.
         */
        private String activities_id;
        private String title;
        private String poster_url;
        private String address;
        private String detail_address;
        private String start_time;
        private String end_time;
        /**
         * price is paired with currency, and amount with activity_currency. Keep each amount with
         * its own currency field when displaying or combining them.
         */
        private String price;
        private String currency;
        /**
         * no_used_nums and amount are strings. A count such as "3" or an amount such as "60.00"
         * must be parsed before it is compared or used in arithmetic.
         */
        private String no_used_nums;
        private String amount;
        private String activity_currency;

        public String getActivities_id() {
            return activities_id;
        }

        public void setActivities_id(String activities_id) {
            this.activities_id = activities_id;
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

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getDetail_address() {
            return detail_address;
        }

        public void setDetail_address(String detail_address) {
            this.detail_address = detail_address;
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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public String getNo_used_nums() {
            return no_used_nums;
        }

        public void setNo_used_nums(String no_used_nums) {
            this.no_used_nums = no_used_nums;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getActivity_currency() {
            return activity_currency;
        }

        public void setActivity_currency(String activity_currency) {
            this.activity_currency = activity_currency;
        }
    }
}
