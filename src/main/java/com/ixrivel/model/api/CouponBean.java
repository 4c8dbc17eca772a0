/*
 * Describes one coupon: amounts and dates are kept as strings and several status-like codes as
 * ints. A public isSelect flag sits outside the getter/setter pairs. CouponObjectBean carries
 * these objects in its pay_coupon_list.
 */
package com.ixrivel.model.api;

public class CouponBean {

    /**
     * Public and mutable with no accessor, starting false for each new instance; toggling it
     * changes only this object and none of the other fields.
     */
    public boolean isSelect=false;
    /**
     * amount and applicable_amount are text, so numeric checks against them need parsing; both are
     * null until set.
     */
    private String amount;
    private String applicable_amount;
    /**
     * The int codes here and below default to 0 when never set, so a 0 cannot be told apart from
     * an absent value.
     */
    private int applicable_condition;
    private String condition_word;
    private String currency;
    /**
     * cut_off_time is stored as received text, with no parsing or time zone handling here.
     */
    private String cut_off_time;
    private String id;
    private int is_apply;
    private int scope;
    private String scope_word;
    private int status;
    private int work_status;
    public String getAmount() {
        return amount;
    }

    public String getApplicable_amount() {
        return applicable_amount;
    }

    public int getApplicable_condition() {
        return applicable_condition;
    }

    public String getCondition_word() {
        return condition_word;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCut_off_time() {
        return cut_off_time;
    }

    public String getId() {
        return id;
    }

    public int getIs_apply() {
        return is_apply;
    }

    public int getScope() {
        return scope;
    }

    public String getScope_word() {
        return scope_word;
    }

    public int getStatus() {
        return status;
    }

    public int getWork_status() {
        return work_status;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setApplicable_amount(String applicable_amount) {
        this.applicable_amount = applicable_amount;
    }

    public void setApplicable_condition(int applicable_condition) {
        this.applicable_condition = applicable_condition;
    }

    public void setCondition_word(String condition_word) {
        this.condition_word = condition_word;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCut_off_time(String cut_off_time) {
        this.cut_off_time = cut_off_time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_apply(int is_apply) {
        this.is_apply = is_apply;
    }

    public void setScope(int scope) {
        this.scope = scope;
    }

    public void setScope_word(String scope_word) {
        this.scope_word = scope_word;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setWork_status(int work_status) {
        this.work_status = work_status;
    }

}
