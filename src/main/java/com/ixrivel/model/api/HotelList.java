/*
 * Bundles three lists for a hotel listing (activities, cities and hotels), each left null until
 * set. The two nested classes are plain activity and city records, while hotel entries reuse
 * ValueBean.
 */
package com.ixrivel.model.api;

import java.util.List;

public class HotelList {
    private List<ActivitiesListBean> activities_list;
    private List<CityListBean> city_list;
    private List<ValueBean> hotel_list;

    public List<ActivitiesListBean> getActivities_list() {
        return activities_list;
    }

    public List<CityListBean> getCity_list() {
        return city_list;
    }

    public List<ValueBean> getHotel_list() {
        return hotel_list;
    }

    public void setActivities_list(List<ActivitiesListBean> activities_list) {
        this.activities_list = activities_list;
    }

    public void setCity_list(List<CityListBean> city_list) {
        this.city_list = city_list;
    }

    public void setHotel_list(List<ValueBean> hotel_list) {
        this.hotel_list = hotel_list;
    }

    /**
     * Activity entry whose id is a String, unlike CityListBean, whose city_id is an int.
     */
    public static class ActivitiesListBean {
        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public static class CityListBean {
        /**
         * Primitive int, so a city with no id set reads as 0.
         */
        private int city_id;
        /**
         * image_url and name are kept exactly as given; nothing here checks them for null or empty
         * values.
         */
        private String image_url;
        private String name;

        public int getCity_id() {
            return city_id;
        }

        public String getImage_url() {
            return image_url;
        }

        public String getName() {
            return name;
        }

        public void setCity_id(int city_id) {
            this.city_id = city_id;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public void setName(String name) {
            this.name = name;
        }
    }


}
