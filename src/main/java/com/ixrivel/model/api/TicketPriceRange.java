/*
 * Holds the lowest and highest ticket price as primitive doubles, so an unset value reads as 0.0
 * rather than null. It is Serializable so it can be passed whole.
 */
package com.ixrivel.model.api;

import java.io.Serializable;

public class TicketPriceRange implements Serializable{
    private double max_ticket_price;
    private double min_ticket_price;

    public double getMax_ticket_price() {
        return max_ticket_price;
    }

    public double getMin_ticket_price() {
        return min_ticket_price;
    }

    public void setMax_ticket_price(double max_ticket_price) {
        this.max_ticket_price = max_ticket_price;
    }

    public void setMin_ticket_price(double min_ticket_price) {
        this.min_ticket_price = min_ticket_price;
    }
}
