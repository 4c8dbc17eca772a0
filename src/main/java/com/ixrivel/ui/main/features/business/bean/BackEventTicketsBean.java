/*
 * Holds one page of events with refund requests as plain records with getters and setters. Every
 * field, the request count included, is a string.
 */
package com.ixrivel.ui.main.features.business.bean;

import java.util.List;

/**
 * The events that have refund requests, one page.
 */
public class BackEventTicketsBean {
    /**
     * Null until set, so readers need to handle a missing list.
     */
    private List<ReturnActivityListBean> return_activity_list;

    public List<ReturnActivityListBean> getReturn_activity_list() {
        return return_activity_list;
    }

    public void setReturn_activity_list(List<ReturnActivityListBean> return_activity_list) {
        this.return_activity_list = return_activity_list;
    }

    public static class ReturnActivityListBean {
        private String id;
        private String title;
        private String poster_url;
        /**
         * The start time as raw text; TicketsAdapter formats it for display.
         */
        private String start_time;
        /**
         * The number of refund requests, kept as text; callers parse it if they need a number.
         */
        private String return_nums;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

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

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getReturn_nums() {
            return return_nums;
        }

        public void setReturn_nums(String return_nums) {
            this.return_nums = return_nums;
        }
    }
}
