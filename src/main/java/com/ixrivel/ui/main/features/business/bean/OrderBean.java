/*
 * Carries one page of ticket orders as a plain wrapper over a list of rows. Each row links an
 * order to its event through activities_id. It also records when the order was made, how many
 * tickets at what unit amount, the order total and currency, and a status code. Neither class
 * implements Serializable, so Java serialization of either one fails.
 */
package com.ixrivel.ui.main.features.business.bean;

import java.util.List;

/**
 * The signed-in user's ticket orders, one page.
 */
public class OrderBean {
    /**
     * Null until set, so a caller should check for null as well as for an empty list.
     */
    private List<OrderListBean> order_list;

    public List<OrderListBean> getOrder_list() {
        return order_list;
    }

    public void setOrder_list(List<OrderListBean> order_list) {
        this.order_list = order_list;
    }

    public static class OrderListBean {
        /**
         * order_id and flow_id are two distinct strings; keep them apart rather than using one for
         * the other.
         */
        private String order_id;
        private String flow_id;
        private String activities_id;
        private String title;
        private String poster_url;
        private String create_time;
        /**
         * ticket_amount, ticket_nums and order_amount are all text. For example, amount "25.00"
         * with nums "2" must be parsed before comparing the product with order_amount. The bean
         * does not check that they agree.
         */
        private String ticket_amount;
        private String ticket_nums;
        private String order_amount;
        private String currency;
        /**
         * order_status is a string code, so compare it as text, e.g. equals("1"), not as a number.
         */
        private String order_status;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getFlow_id() {
            return flow_id;
        }

        public void setFlow_id(String flow_id) {
            this.flow_id = flow_id;
        }

        public String getActivities_id() {
            return activities_id;
        }

        public void setActivities_id(String activities_id) {
            this.activities_id = activities_id;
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

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getTicket_amount() {
            return ticket_amount;
        }

        public void setTicket_amount(String ticket_amount) {
            this.ticket_amount = ticket_amount;
        }

        public String getTicket_nums() {
            return ticket_nums;
        }

        public void setTicket_nums(String ticket_nums) {
            this.ticket_nums = ticket_nums;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public void setOrder_amount(String order_amount) {
            this.order_amount = order_amount;
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public String getOrder_status() {
            return order_status;
        }

        public void setOrder_status(String order_status) {
            this.order_status = order_status;
        }
    }
}
