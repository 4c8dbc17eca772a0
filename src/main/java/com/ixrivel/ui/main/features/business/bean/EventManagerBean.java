package com.ixrivel.ui.main.features.business.bean;

import java.io.Serializable;

/**
 * One business event's management figures: tickets sold, refunded, used and unused, members and income.
 */
public class EventManagerBean implements Serializable {
    private String title;
    private String poster_url;
    private String address;
    private String detail_address;
    private String start_time;
    private String end_time;
    private String price;
    private String currency;
    private String selled_nums;
    private String refund_nums;
    private String used_nums;
    private String no_used_nums;
    private String check_msg;
    private String current_member_count;
    private String max_member_count;
    private String join_switch;
    private String in_account_amount;
    private String out_account_amount;
    private String refund_amount;
    private String income_currency;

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

    public String getSelled_nums() {
        return selled_nums;
    }

    public void setSelled_nums(String selled_nums) {
        this.selled_nums = selled_nums;
    }

    public String getRefund_nums() {
        return refund_nums;
    }

    public void setRefund_nums(String refund_nums) {
        this.refund_nums = refund_nums;
    }

    public String getUsed_nums() {
        return used_nums;
    }

    public void setUsed_nums(String used_nums) {
        this.used_nums = used_nums;
    }

    public String getNo_used_nums() {
        return no_used_nums;
    }

    public void setNo_used_nums(String no_used_nums) {
        this.no_used_nums = no_used_nums;
    }

    public String getCheck_msg() {
        return check_msg;
    }

    public void setCheck_msg(String check_msg) {
        this.check_msg = check_msg;
    }

    public String getCurrent_member_count() {
        return current_member_count;
    }

    public void setCurrent_member_count(String current_member_count) {
        this.current_member_count = current_member_count;
    }

    public String getMax_member_count() {
        return max_member_count;
    }

    public void setMax_member_count(String max_member_count) {
        this.max_member_count = max_member_count;
    }

    public String getJoin_switch() {
        return join_switch;
    }

    public void setJoin_switch(String join_switch) {
        this.join_switch = join_switch;
    }

    public String getIn_account_amount() {
        return in_account_amount;
    }

    public void setIn_account_amount(String in_account_amount) {
        this.in_account_amount = in_account_amount;
    }

    public String getOut_account_amount() {
        return out_account_amount;
    }

    public void setOut_account_amount(String out_account_amount) {
        this.out_account_amount = out_account_amount;
    }

    public String getRefund_amount() {
        return refund_amount;
    }

    public void setRefund_amount(String refund_amount) {
        this.refund_amount = refund_amount;
    }

    public String getIncome_currency() {
        return income_currency;
    }

    public void setIncome_currency(String income_currency) {
        this.income_currency = income_currency;
    }
}
