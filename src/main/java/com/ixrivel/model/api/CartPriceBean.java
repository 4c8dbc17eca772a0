package com.ixrivel.model.api;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Holds a price and its currency, both as strings. The amount is never parsed or rounded here, so
 * any arithmetic needs conversion by the caller first.
 */
public class CartPriceBean implements Serializable {

    private String currency;
    private String price;

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

}
