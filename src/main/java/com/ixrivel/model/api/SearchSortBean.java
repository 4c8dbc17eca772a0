/*
 * Holds one entry as five strings; SearchResult uses this one type for its city_list, select_type
 * and sort lists.
 */
package com.ixrivel.model.api;

public class SearchSortBean {

    /**
     * Fields that are never set stay null, so callers reading city_id, image_url or sort_type from
     * an entry need to check for null.
     */
    private String city_id;
    private String event_type;
    private String image_url;
    private String name;
    private String sort_type;

    public String getCity_id() {
        return city_id;
    }

    public String getEvent_type() {
        return event_type;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getName() {
        return name;
    }

    public String getSort_type() {
        return sort_type;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public void setEvent_type(String event_type) {
        this.event_type = event_type;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSort_type(String sort_type) {
        this.sort_type = sort_type;
    }

}
