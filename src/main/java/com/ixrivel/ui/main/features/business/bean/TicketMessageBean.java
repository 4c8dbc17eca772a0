/*
 * Wraps one page of an event's tickets. Each row gives the ticket id, the buyer's name, picture
 * and phone, the creation time, the use status, and a nested list of sign-up answers as field-name
 * and value pairs. All three levels are Serializable, since serializing the wrapper walks down
 * into each nested list.
 */
package com.ixrivel.ui.main.features.business.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The tickets of one event (sold, checked, unchecked or returned), one page.
 */
public class TicketMessageBean implements Serializable {
    /**
     * Null until set. The setter keeps the caller's list object rather than a copy.
     */
    private List<TicketListBean> ticket_list;

    public List<TicketListBean> getTicket_list() {
        return ticket_list;
    }

    public void setTicket_list(List<TicketListBean> ticket_list) {
        this.ticket_list = ticket_list;
    }

    public static class TicketListBean implements Serializable {
        private String ticket_id;
        private String username;
        private String profile_pic_url;
        private String phone_number;
        private String create_time;
        /**
         * use_status is a string code, so compare it as text.
         */
        private String use_status;
        /**
         * Sign-up answers in list order, null until set. Check for null and for an empty list
         * before showing them.
         */
        private List<SignUpTagsArrBean> sign_up_tags_arr;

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

        public String getPhone_number() {
            return phone_number;
        }

        public void setPhone_number(String phone_number) {
            this.phone_number = phone_number;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getUse_status() {
            return use_status;
        }

        public void setUse_status(String use_status) {
            this.use_status = use_status;
        }

        public List<SignUpTagsArrBean> getSign_up_tags_arr() {
            return sign_up_tags_arr;
        }

        public void setSign_up_tags_arr(List<SignUpTagsArrBean> sign_up_tags_arr) {
            this.sign_up_tags_arr = sign_up_tags_arr;
        }

        /**
         * One answer, where field_name is the label and value is the typed text. For example,
         * field_name "Age" with value "30". Both are strings, and either can be null.
         */
        public static class SignUpTagsArrBean implements Serializable {
            private String field_name;
            private String value;

            public String getField_name() {
                return field_name;
            }

            public void setField_name(String field_name) {
                this.field_name = field_name;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
