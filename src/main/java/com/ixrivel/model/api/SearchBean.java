/*
 * Holds one page of search results: a list of ActivitiesListBean entries plus a last-page flag and
 * a total count, each with a getter and setter. The three values are stored independently, so
 * nothing checks that the list size agrees with total_count or that last_page follows from them. A
 * caller paging through results can read isLast_page to decide whether to ask for more, and
 * total_count for the overall size.
 */
package com.ixrivel.model.api;

import java.util.List;

public class SearchBean {
    /**
     * Null until set, and stored by reference, so it is the caller's own list.
     */
    private List<ActivitiesListBean> activities_list;
    /**
     * Defaults to false when unset, which reads the same as "more pages follow".
     */
    private boolean last_page;
    /**
     * Defaults to 0 when unset, which cannot be told apart from a search with no hits.
     */
    private int total_count;

    /**
     * Returns the live list or null; callers must null-check before iterating.
     */
    public List<ActivitiesListBean> getActivities_list() {
        return activities_list;
    }

    public int getTotal_count() {
        return total_count;
    }

    public boolean isLast_page() {
        return last_page;
    }

    /**
     * Keeps the given list as is; later changes to it are visible through getActivities_list.
     */
    public void setActivities_list(List<ActivitiesListBean> activities_list) {
        this.activities_list = activities_list;
    }

    public void setLast_page(boolean last_page) {
        this.last_page = last_page;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    /**
     * One activity in the results, with the same fields as RecommendActivityList plus price.
     * Unlike that class, it does not implement Serializable, so it cannot be written with Java
     * serialization as it stands.
     */
    public static class ActivitiesListBean {

        private String advance_booking;
        private String base_num;
        private int business_id;
        private String bussiness_name;
        /**
         * An int, as in RecommendActivityList, while OrderInfoListBean keeps city_id as a String.
         */
        private int city_id;
        private String city_name;
        private String currency;
        private int current_member_count;
        private String end_time;
        private int hot_grade;
        private String id;
        /**
         * Stored by reference; null when the result carries no ticket type.
         */
        private IndateTicketType indate_ticket_type;
        private String is_xs;
        private String poster_url;
        /**
         * The one field not found in RecommendActivityList. It is a String kept next to web_price
         * and true_amount, and nothing here relates the three.
         */
        private String price;
        private String r_to_h;
        private String start_time;
        private String title;
        /**
         * Paired with true_currency; read them together, since currency may hold a different unit.
         */
        private String true_amount;
        private String true_currency;
        private String web_price;

        public String getAdvance_booking() {
            return advance_booking;
        }

        public String getBase_num() {
            return base_num;
        }

        public int getBusiness_id() {
            return business_id;
        }

        public String getBussiness_name() {
            return bussiness_name;
        }

        public int getCity_id() {
            return city_id;
        }

        public String getCity_name() {
            return city_name;
        }

        public String getCurrency() {
            return currency;
        }

        public int getCurrent_member_count() {
            return current_member_count;
        }

        public String getEnd_time() {
            return end_time;
        }

        public int getHot_grade() {
            return hot_grade;
        }

        public String getId() {
            return id;
        }

        /**
         * Returns the stored object itself or null.
         */
        public IndateTicketType getIndate_ticket_type() {
            return indate_ticket_type;
        }

        public String getIs_xs() {
            return is_xs;
        }

        public String getPoster_url() {
            return poster_url;
        }

        public String getPrice() {
            return price;
        }

        public String getR_to_h() {
            return r_to_h;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getTitle() {
            return title;
        }

        public String getTrue_amount() {
            return true_amount;
        }

        public String getTrue_currency() {
            return true_currency;
        }

        public String getWeb_price() {
            return web_price;
        }

        public void setAdvance_booking(String advance_booking) {
            this.advance_booking = advance_booking;
        }

        public void setBase_num(String base_num) {
            this.base_num = base_num;
        }

        public void setBusiness_id(int business_id) {
            this.business_id = business_id;
        }

        public void setBussiness_name(String bussiness_name) {
            this.bussiness_name = bussiness_name;
        }

        public void setCity_id(int city_id) {
            this.city_id = city_id;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setCurrent_member_count(int current_member_count) {
            this.current_member_count = current_member_count;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public void setHot_grade(int hot_grade) {
            this.hot_grade = hot_grade;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Keeps the reference passed in; null clears it.
         */
        public void setIndate_ticket_type(IndateTicketType indate_ticket_type) {
            this.indate_ticket_type = indate_ticket_type;
        }

        public void setIs_xs(String is_xs) {
            this.is_xs = is_xs;
        }

        public void setPoster_url(String poster_url) {
            this.poster_url = poster_url;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setR_to_h(String r_to_h) {
            this.r_to_h = r_to_h;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTrue_amount(String true_amount) {
            this.true_amount = true_amount;
        }

        public void setTrue_currency(String true_currency) {
            this.true_currency = true_currency;
        }

        public void setWeb_price(String web_price) {
            this.web_price = web_price;
        }
    }
}
