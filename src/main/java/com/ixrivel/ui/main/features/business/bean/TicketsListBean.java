/*
 * Holds one page of a user's tickets as read-only data: a wrapper over a list of rows. Each row
 * ties a ticket to its order and event and carries the event's time and place. It also holds the
 * use and refund state and the ticket amount with its currency. Only getters exist, and neither
 * class is Serializable.
 */
package com.ixrivel.ui.main.features.business.bean;

import java.util.List;

/**
 * One page of the user's tickets: ticket_list holds them, each with its event and state
 * (use_status "1" unused, "2" used; return_status as in the refund screens).
 */
public class TicketsListBean {

    /**
     * Null until filled, so check for null as well as for an empty list.
     */
    private List<TicketListBean> ticket_list;

    public List<TicketListBean> getTicket_list() {
        return ticket_list;
    }

    public static class TicketListBean {
        private String ticket_id;
        /**
         * ticket_mode is a string code, so compare it as text like the status fields.
         */
        private String ticket_mode;
        private String order_id;
        private String activities_id;
        private String title;
        private String poster_url;
        private String start_time;
        private String end_time;
        private String address;
        private String detail_address;
        /**
         * use_status and return_status are separate fields, so telling a used ticket from a
         * refunded one means reading both. Both are strings: compare with "2", not 2.
         */
        private String use_status;
        private String return_status;
        /**
         * ticket_amount is text paired with currency. Parse it before arithmetic.
         */
        private String ticket_amount;
        private String currency;

        public String getTicket_id() {
            return ticket_id;
        }

        public String getTicket_mode() {
            return ticket_mode;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getActivities_id() {
            return activities_id;
        }

        public String getTitle() {
            return title;
        }

        public String getPoster_url() {
            return poster_url;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getAddress() {
            return address;
        }

        public String getDetail_address() {
            return detail_address;
        }

        public String getUse_status() {
            return use_status;
        }

        public String getReturn_status() {
            return return_status;
        }

        public String getTicket_amount() {
            return ticket_amount;
        }

        public String getCurrency() {
            return currency;
        }
    }
}
