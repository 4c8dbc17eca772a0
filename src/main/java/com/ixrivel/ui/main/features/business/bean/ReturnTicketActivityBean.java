/*
 * Wraps one page of refund requests for an event. Each row names the ticket and the requester
 * (name, picture, region code and phone), plus the reason text, when the refund was asked for and
 * its status. Rows also carry a UI tick flag. The wrapper and the rows are Serializable so the
 * page can be written out whole.
 */
package com.ixrivel.ui.main.features.business.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The refund requests of one event, one page.
 */
public class ReturnTicketActivityBean implements Serializable {
    /**
     * Null until set. setTicket_list stores the passed list itself, not a copy.
     */
    private List<TicketListBean> ticket_list;

    public List<TicketListBean> getTicket_list() {
        return ticket_list;
    }

    public void setTicket_list(List<TicketListBean> ticket_list) {
        this.ticket_list = ticket_list;
    }

    /**
     * isCheck is public, not transient, and starts false on every new row. A tick therefore
     * survives Java serialization but is lost whenever rows are created anew.
     */
    public static class TicketListBean implements Serializable {
        /** Ticked for a batch decision on the refund screen; not sent by the server. */
        public boolean isCheck;
        private String ticket_id;
        private String username;
        private String profile_pic_url;
        /**
         * region_code and phone_number are separate fields. Showing a full number means joining
         * them and handling either one being null.
         */
        private String region_code;
        private String phone_number;
        private String return_ticket_msg;
        /**
         * return_time is text; sort by it only after parsing.
         */
        private String return_time;
        /**
         * return_status is a string code, so compare it as text rather than as a number.
         */
        private String return_status;

        public String getTicket_id() {
            return ticket_id;
        }

        public void setTicket_id(String ticket_id) {
            this.ticket_id = ticket_id;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getProfile_pic_url() {
            return profile_pic_url;
        }

        public void setProfile_pic_url(String profile_pic_url) {
            this.profile_pic_url = profile_pic_url;
        }

        public String getRegion_code() {
            return region_code;
        }

        public void setRegion_code(String region_code) {
            this.region_code = region_code;
        }

        public String getPhone_number() {
            return phone_number;
        }

        public void setPhone_number(String phone_number) {
            this.phone_number = phone_number;
        }

        public String getReturn_ticket_msg() {
            return return_ticket_msg;
        }

        public void setReturn_ticket_msg(String return_ticket_msg) {
            this.return_ticket_msg = return_ticket_msg;
        }

        public String getReturn_time() {
            return return_time;
        }

        public void setReturn_time(String return_time) {
            this.return_time = return_time;
        }

        public String getReturn_status() {
            return return_status;
        }

        public void setReturn_status(String return_status) {
            this.return_status = return_status;
        }
    }
}
