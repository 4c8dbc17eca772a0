/*
 * Wraps a list of read-only event rows. The outer type only carries the list. Each row pairs
 * display text (title, poster, start time) with two status codes and a sold count, all kept as
 * strings.
 */
package com.ixrivel.ui.main.features.business.bean;

import java.util.List;

/**
 * One page of a business's events (business/activities_list): ticket_list holds the events.
 */
public class BusinessEventListBean {

    /**
     * Null until filled, since nothing here initializes it, so a caller should treat null like an
     * empty page.
     */
    private List<TicketListBean> ticket_list;

    public List<TicketListBean> getTicket_list() {
        return ticket_list;
    }

    public static class TicketListBean {
        private String id;
        private String title;
        private String poster_url;
        private String start_time;
        // 1 under review, 2 approved, 3 rejected
        private String check_status;
        // once approved: 1 not started, 2 under way, 3 ended
        private String activities_status;
        /**
         * Sold count as text. Parse it before doing arithmetic or comparing sizes.
         */
        private String sold_num;

        public String getId() {
            return id;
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

        public String getCheck_status() {
            return check_status;
        }

        public String getActivities_status() {
            return activities_status;
        }

        public String getSold_num() {
            return sold_num;
        }
    }
}
