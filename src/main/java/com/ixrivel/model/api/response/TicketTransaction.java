/*
 * Describes one purchase: its promotion id and discount, service charge, total price, creation
 * time, the event, and the tickets bought. The class only stores and returns these values and
 * computes nothing. total_price is whatever was assigned and is not checked against the ticket
 * subtotals, discount or charge.
 */
package com.ixrivel.model.api.response;

import java.util.ArrayList;

public class TicketTransaction {
    int event_transaction_id;
    String promotion_id;
    double promotion_discount;
    double service_charge;
    double total_price;
    String created_at;
    PublicEvents event;
    /**
     * This list is null until something assigns it, so callers that iterate it should check first.
     */
    ArrayList<TransactionTicketInfo> tickets;

    public int getEvent_transaction_id() {
        return event_transaction_id;
    }

    public void setEvent_transaction_id(int event_transaction_id) {
        this.event_transaction_id = event_transaction_id;
    }

    public String getPromotion_id() {
        return promotion_id;
    }

    public void setPromotion_id(String promotion_id) {
        this.promotion_id = promotion_id;
    }

    public double getPromotion_discount() {
        return promotion_discount;
    }

    public void setPromotion_discount(double promotion_discount) {
        this.promotion_discount = promotion_discount;
    }

    public double getService_charge() {
        return service_charge;
    }

    public void setService_charge(double service_charge) {
        this.service_charge = service_charge;
    }

    public double getTotal_price() {
        return total_price;
    }

    public void setTotal_price(double total_price) {
        this.total_price = total_price;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public PublicEvents getEvent() {
        return event;
    }

    public void setEvent(PublicEvents event) {
        this.event = event;
    }

    public ArrayList<TransactionTicketInfo> getTickets() {
        return tickets;
    }

    public void setTickets(ArrayList<TransactionTicketInfo> tickets) {
        this.tickets = tickets;
    }

    /**
     * This is a non-static inner class, so an instance can only exist with an enclosing
     * TicketTransaction. It has no setters, so its values are fixed once assigned.
     */
    public class TransactionTicketInfo{
        String name;
        /**
         * display_price is a String and price an int here, unlike the double fields of TicketInfo.
         * Values cannot move between the two types without conversion.
         */
        String display_price;
        int price;
        /**
         * subtotal and service_charge are stored as given; nothing here derives subtotal from
         * price and quantity.
         */
        double subtotal;
        int quantity;
        double service_charge;

        public String getName() {
            return name;
        }

        public String getDisplay_price() {
            return display_price;
        }

        public int getPrice() {
            return price;
        }

        public double getSubtotal() {
            return subtotal;
        }

        public int getQuantity() {
            return quantity;
        }

        public double getService_charge() {
            return service_charge;
        }
    }

}
