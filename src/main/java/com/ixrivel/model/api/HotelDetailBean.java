/*
 * Model of a hotel's detail data: address, title, poster, label, counts, a top comment, ids, and
 * three lists of nearby items. Five members are typed Object, so their runtime type depends on
 * what the deserializer produced; the rest are strings or typed lists. All access goes through
 * plain getters and setters.
 */
package com.ixrivel.model.api;

import java.util.List;

public class HotelDetailBean {

    private String detail_address;
    /**
     * If filled by Gson, an Object field receives a String, Double, Boolean, List or LinkedTreeMap
     * depending on the JSON shape. So a numeric score of 4 arrives as the Double 4.0 and a
     * location object arrives as a map; check instanceof before casting.
     */
    private Object glocation;
    private Object score;
    /**
     * base_num and comment_count are counts carried as strings. Parse them before doing
     * arithmetic, and expect null when they were never set.
     */
    private String base_num;
    private String comment_count;
    private String title;
    /**
     * hotel_nearby and activity_nearby share the ValueBean element type, while nearby_list uses
     * the nested NearbyListBean with only an id and a title. Each list is null, not empty, until
     * it is set.
     */
    private List<ValueBean> hotel_nearby;
    private Object blocation;
    private TopComment top_comment;
    private String poster_url;
    private List<ValueBean> activity_nearby;
    private Object book_notice;
    /**
     * bookmark_id is also untyped, so a non-null value is not guaranteed to be a String; check its
     * type before casting.
     */
    private Object bookmark_id;
    private String label;
    private List<NearbyListBean> nearby_list;
    /**
     * business_id and hotel_id are two separate string ids, and neither getter derives one from
     * the other.
     */
    private String business_id;
    private String hotel_id;

    public String getDetail_address() {
        return detail_address;
    }

    public void setDetail_address(String detail_address) {
        this.detail_address = detail_address;
    }

    public Object getGlocation() {
        return glocation;
    }

    public void setGlocation(Object glocation) {
        this.glocation = glocation;
    }

    public Object getScore() {
        return score;
    }

    public void setScore(Object score) {
        this.score = score;
    }

    public String getBase_num() {
        return base_num;
    }

    public void setBase_num(String base_num) {
        this.base_num = base_num;
    }

    public String getComment_count() {
        return comment_count;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ValueBean> getHotel_nearby() {
        return hotel_nearby;
    }

    public void setHotel_nearby(List<ValueBean> hotel_nearby) {
        this.hotel_nearby = hotel_nearby;
    }

    public Object getBlocation() {
        return blocation;
    }

    public void setBlocation(Object blocation) {
        this.blocation = blocation;
    }

    public TopComment getTop_comment() {
        return top_comment;
    }

    public void setTop_comment(TopComment top_comment) {
        this.top_comment = top_comment;
    }

    public String getPoster_url() {
        return poster_url;
    }

    public void setPoster_url(String poster_url) {
        this.poster_url = poster_url;
    }

    public List<ValueBean> getActivity_nearby() {
        return activity_nearby;
    }

    public void setActivity_nearby(List<ValueBean> activity_nearby) {
        this.activity_nearby = activity_nearby;
    }

    public Object getBook_notice() {
        return book_notice;
    }

    public void setBook_notice(Object book_notice) {
        this.book_notice = book_notice;
    }

    public Object getBookmark_id() {
        return bookmark_id;
    }

    public void setBookmark_id(Object bookmark_id) {
        this.bookmark_id = bookmark_id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public List<NearbyListBean> getNearby_list() {
        return nearby_list;
    }

    public void setNearby_list(List<NearbyListBean> nearby_list) {
        this.nearby_list = nearby_list;
    }

    public String getBusiness_id() {
        return business_id;
    }

    public void setBusiness_id(String business_id) {
        this.business_id = business_id;
    }

    public String getHotel_id() {
        return hotel_id;
    }

    public void setHotel_id(String hotel_id) {
        this.hotel_id = hotel_id;
    }

    /**
     * Minimal nearby entry with a string id and title; both stay null until set.
     */
    public static class NearbyListBean {

        private String id;
        private String title;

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
    }
}
