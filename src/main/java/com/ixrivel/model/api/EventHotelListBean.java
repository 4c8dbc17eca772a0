/*
 * Holds one page of a list response: four ValueBean lists, a total count and a last-page flag,
 * with plain getters and setters and no Parcel support.
 */
package com.ixrivel.model.api;

import java.util.List;

public class EventHotelListBean {
    /**
     * Every list starts null and stays null unless set, so callers iterating one must check for
     * null first.
     */
    private List<ValueBean> activities_list;
    private List<ValueBean> food_recommend;
    private List<ValueBean> hotel_list;
    /**
     * last_page and total_count are primitives, so when never set they read as false and 0 and
     * cannot be told apart from real values.
     */
    private boolean last_page;
    private List<ValueBean> play_recommend;
    private int total_count;

    public List<ValueBean> getActivities_list() {
        return activities_list;
    }

    public List<ValueBean> getFood_recommend() {
        return food_recommend;
    }

    public List<ValueBean> getHotel_list() {
        return hotel_list;
    }

    public List<ValueBean> getPlay_recommend() {
        return play_recommend;
    }

    public int getTotal_count() {
        return total_count;
    }

    public boolean isLast_page() {
        return last_page;
    }

    public void setActivities_list(List<ValueBean> activities_list) {
        this.activities_list = activities_list;
    }

    public void setFood_recommend(List<ValueBean> food_recommend) {
        this.food_recommend = food_recommend;
    }

    public void setHotel_list(List<ValueBean> hotel_list) {
        this.hotel_list = hotel_list;
    }

    public void setLast_page(boolean last_page) {
        this.last_page = last_page;
    }

    public void setPlay_recommend(List<ValueBean> play_recommend) {
        this.play_recommend = play_recommend;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }
}
