/*
 * Holds the main explore data: a poster URL, two phone strings, a list of ExploreListBean
 * sections, a list of TitleBean titles and a list of UrlListBean background links. Each
 * ExploreListBean carries its own ValueBean list with a model_type and a position_order, and each
 * TitleBean also has a position_order. Nothing in these classes sorts by position_order, so any
 * ordering is up to the code that reads them. All lists are stored and returned as given, with no
 * copying and no null checks.
 */
package com.ixrivel.model.api;

import java.util.List;

public class EcploreMainBean {

    private String car_poster_url;
    private String cn_phone;
    private String hk_phone;
    private List<ExploreListBean> explore_list;
    private List<TitleBean> title;
    private List<UrlListBean> url_list;

    public String getCar_poster_url() {
        return car_poster_url;
    }

    public String getCn_phone() {
        return cn_phone;
    }

    public List<ExploreListBean> getExplore_list() {
        return explore_list;
    }

    public String getHk_phone() {
        return hk_phone;
    }

    public List<TitleBean> getTitle() {
        return title;
    }

    public List<UrlListBean> getUrl_list() {
        return url_list;
    }

    public void setCar_poster_url(String car_poster_url) {
        this.car_poster_url = car_poster_url;
    }

    public void setCn_phone(String cn_phone) {
        this.cn_phone = cn_phone;
    }

    public void setExplore_list(List<ExploreListBean> explore_list) {
        this.explore_list = explore_list;
    }

    public void setHk_phone(String hk_phone) {
        this.hk_phone = hk_phone;
    }

    public void setTitle(List<TitleBean> title) {
        this.title = title;
    }

    public void setUrl_list(List<UrlListBean> url_list) {
        this.url_list = url_list;
    }

    public static class ExploreListBean {

        private String name;
        /**
         * description_tag and poster_url are typed Object, so their runtime type must be checked
         * before use.
         */
        private Object description_tag;
        /**
         * A bare int with no named constants in this file. It holds 0 until set.
         */
        private int model_type;
        private Object poster_url;
        /**
         * Defaults to 0, so entries without a value tie at the front of any ascending sort on it.
         */
        private int position_order;
        private int id;
        private List<ValueBean> value;

        public Object getDescription_tag() {
            return description_tag;
        }

        public int getId() {
            return id;
        }

        public int getModel_type() {
            return model_type;
        }

        public String getName() {
            return name;
        }

        public int getPosition_order() {
            return position_order;
        }

        public Object getPoster_url() {
            return poster_url;
        }

        public List<ValueBean> getValue() {
            return value;
        }

        public void setDescription_tag(Object description_tag) {
            this.description_tag = description_tag;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setModel_type(int model_type) {
            this.model_type = model_type;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPosition_order(int position_order) {
            this.position_order = position_order;
        }

        public void setPoster_url(Object poster_url) {
            this.poster_url = poster_url;
        }

        public void setValue(List<ValueBean> value) {
            this.value = value;
        }
    }

    /**
     * Title text with its own position_order, kept separate from the ExploreListBean sections.
     */
    public static class TitleBean {

        private String title;
        private int position_order;

        public int getPosition_order() {
            return position_order;
        }

        public String getTitle() {
            return title;
        }

        public void setPosition_order(int position_order) {
            this.position_order = position_order;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Wraps a single background_url string. The outer url_list holds one per entry.
     */
    public static class UrlListBean {

        private String background_url;

        public String getBackground_url() {
            return background_url;
        }

        public void setBackground_url(String background_url) {
            this.background_url = background_url;
        }
    }
}
