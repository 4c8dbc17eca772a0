/*
 * Holds three price values typed as Object, so each can hold whatever type the deserializer
 * produces.
 */
package com.ixrivel.model.api.response;

public class PriceCalendar {
    /**
     * Callers must check the runtime type before using these, because no getter converts or
     * validates them.
     */
    private Object true_amount;
    private Object true_currency;
    private Object bussiness_amount;

    public Object getTrue_amount() {
        return true_amount;
    }

    public void setTrue_amount(Object true_amount) {
        this.true_amount = true_amount;
    }

    public Object getTrue_currency() {
        return true_currency;
    }

    public void setTrue_currency(Object true_currency) {
        this.true_currency = true_currency;
    }

    public Object getBussiness_amount() {
        return bussiness_amount;
    }

    public void setBussiness_amount(Object bussiness_amount) {
        this.bussiness_amount = bussiness_amount;
    }
}
