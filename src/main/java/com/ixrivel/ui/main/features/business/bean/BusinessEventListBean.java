package com.ixrivel.ui.main.features.business.bean;

import java.util.List;

/**
 * The business account's events, one page.
 */
public class BusinessEventListBean {
    private List<TicketListBean> ticket_list;

    public List<TicketListBean> getTicket_list() {
        return ticket_list;
    }

    public void setTicket_list(List<TicketListBean> ticket_list) {
        this.ticket_list = ticket_list;
    }

    public static class TicketListBean {
        private String id;
        private String title;
        private String poster_url;
        private String start_time;
        private String address;
        private String check_status;
        private String activities_status;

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

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCheck_status() {
            return check_status;
        }

        public void setCheck_status(String check_status) {
            this.check_status = check_status;
        }

        public String getActivities_status() {
            return activities_status;
        }

        public void setActivities_status(String activities_status) {
            this.activities_status = activities_status;
        }
    }
}
