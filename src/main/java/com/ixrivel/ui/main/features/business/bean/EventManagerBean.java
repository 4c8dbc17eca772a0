/*
 * Models one event's management summary as read-only data. It has only getters, holds every value
 * as a string, and is Serializable so the whole object can be written out and read back. The
 * fields fall into four groups: the event's description, its check and join state, its ticket
 * counters, and its money totals with a separate income currency.
 */
package com.ixrivel.ui.main.features.business.bean;

import java.io.Serializable;

/**
 * One business event as its management screen shows it (business/activities_manage): place, time,
 * members, price, ticket counts and income. Passed on to the income screens as a Serializable.
 */
public class EventManagerBean implements Serializable {

    private String poster_url;
    private String title;
    private String address;
    private String detail_address;
    private String start_time;
    private String end_time;
    private String check_msg;
    /**
     * Member counts are two strings. Computing free places means parsing both: for example,
     * current "12" of max "50" leaves 38.
     */
    private String current_member_count;
    private String max_member_count;
    /**
     * join_switch is a string flag, so compare it as text rather than as a boolean.
     */
    private String join_switch;
    /**
     * currency sits next to price, while income_currency is a separate field. Do not assume price
     * and the income amounts share one currency without reading both.
     */
    private String currency;
    private String price;
    /**
     * Ticket counters for sold, refunded, used and unused, each as text. Nothing here checks that
     * they add up.
     */
    private String selled_nums;
    private String refund_nums;
    private String used_nums;
    private String no_used_nums;
    /**
     * Amounts are strings, so parse them before summing. For example, "100.50" plus "20.00" joined
     * as strings gives "100.5020.00" instead of 120.50.
     */
    private String in_account_amount;
    private String out_account_amount;
    private String refund_amount;
    private String income_currency;

    public String getPoster_url() {
        return poster_url;
    }

    public String getTitle() {
        return title;
    }

    public String getAddress() {
        return address;
    }

    public String getDetail_address() {
        return detail_address;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getCheck_msg() {
        return check_msg;
    }

    public String getCurrent_member_count() {
        return current_member_count;
    }

    public String getMax_member_count() {
        return max_member_count;
    }

    public String getJoin_switch() {
        return join_switch;
    }

    public String getCurrency() {
        return currency;
    }

    public String getPrice() {
        return price;
    }

    public String getSelled_nums() {
        return selled_nums;
    }

    public String getRefund_nums() {
        return refund_nums;
    }

    public String getUsed_nums() {
        return used_nums;
    }

    public String getNo_used_nums() {
        return no_used_nums;
    }

    public String getIn_account_amount() {
        return in_account_amount;
    }

    public String getOut_account_amount() {
        return out_account_amount;
    }

    public String getRefund_amount() {
        return refund_amount;
    }

    public String getIncome_currency() {
        return income_currency;
    }
}
