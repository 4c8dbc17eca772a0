/*
 * Holds one city's data: a city name, a CityInfoBean with a named list of linked entries, a
 * post_url of unfixed type, and five ValueBean lists named for city, food, play, activities and
 * hotel sections. Each field is reached only through its own getter and setter, which store and
 * return references as given, with no copying and no null checks. CityInfoBean and its nested
 * ValueListBean give the city_info part its own two-level shape.
 */
package com.ixrivel.model.api;

import java.util.List;

public class CityInfoDataBean {

    private String city_name;
    private CityInfoBean city_info;
    /**
     * Typed Object, so the stored value can be of any type. Callers must check its runtime type
     * before casting.
     */
    private Object post_url;
    /**
     * Any of these lists stays null if it is never set, so callers should check before iterating.
     */
    private List<ValueBean> city_recommend;
    private List<ValueBean> food_recommend;
    private List<ValueBean> play_recommend;
    private List<ValueBean> activities_list;
    private List<ValueBean> hotel_list;

    public String getCity_name() {
        return city_name;
    }

    public CityInfoBean getCity_info() {
        return city_info;
    }

    public Object getPost_url() {
        return post_url;
    }

    public List<ValueBean> getCity_recommend() {
        return city_recommend;
    }

    public List<ValueBean> getFood_recommend() {
        return food_recommend;
    }

    public List<ValueBean> getPlay_recommend() {
        return play_recommend;
    }

    public List<ValueBean> getActivities_list() {
        return activities_list;
    }

    public List<ValueBean> getHotel_list() {
        return hotel_list;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setCity_info(CityInfoBean city_info) {
        this.city_info = city_info;
    }

    public void setPost_url(Object post_url) {
        this.post_url = post_url;
    }

    public void setCity_recommend(List<ValueBean> city_recommend) {
        this.city_recommend = city_recommend;
    }

    public void setFood_recommend(List<ValueBean> food_recommend) {
        this.food_recommend = food_recommend;
    }

    public void setPlay_recommend(List<ValueBean> play_recommend) {
        this.play_recommend = play_recommend;
    }

    public void setActivities_list(List<ValueBean> activities_list) {
        this.activities_list = activities_list;
    }

    public void setHotel_list(List<ValueBean> hotel_list) {
        this.hotel_list = hotel_list;
    }

    /**
     * Nested section that holds a name and a list of ValueListBean items. It is static, so it
     * needs no outer CityInfoDataBean instance.
     */
    public static class CityInfoBean {

        private String name;
        private List<ValueListBean> value_list;

        public String getName() {
            return name;
        }

        public List<ValueListBean> getValue_list() {
            return value_list;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue_list(List<ValueListBean> value_list) {
            this.value_list = value_list;
        }

        /**
         * One entry with a string id, title and web_url. Here id is a String, not an int.
         */
        public static class ValueListBean {

            private String id;
            private String title;
            private String web_url;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getWeb_url() {
                return web_url;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setWeb_url(String web_url) {
                this.web_url = web_url;
            }
        }
    }
}
