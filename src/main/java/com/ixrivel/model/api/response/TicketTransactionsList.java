/*
 * The outer class only groups the nested Transacations type, one ticket purchase with its id,
 * total price, creation time and the event bought. It has no fields of its own.
 */
package com.ixrivel.model.api.response;

import java.io.Serializable;
import java.util.ArrayList;

public class TicketTransactionsList implements Serializable {


    public static class Transacations implements Serializable {
        int event_transaction_id;
        /**
         * Kept as a double, so sums of prices can pick up binary rounding errors.
         */
        double total_price;
        String created_at;
        PublicEvents event;

        public int getEvent_transaction_id() {
            return event_transaction_id;
        }

        public double getTotal_price() {
            return total_price;
        }

        public String getCreated_at() {
            return created_at;
        }

        public PublicEvents getEvent() {
            return event;
        }
    }

}
