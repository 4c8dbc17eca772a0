/*
 * Holds one city entry of an id, a name, an int flag and an image value, through unchecked getters
 * and setters; it is Serializable, so every non-null value must be serializable too.
 */
package com.ixrivel.model.api;

import java.io.Serializable;

public class MainCityListBean implements Serializable {

    private String city_id;
    private String name;
    private int is_recommend;
    /**
     * Declared as Object, so its runtime type depends on what was assigned, or on how a JSON
     * mapper read it; callers must check the type before casting.
     */
    private Object image_detail_url;

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIs_recommend() {
        return is_recommend;
    }

    public void setIs_recommend(int is_recommend) {
        this.is_recommend = is_recommend;
    }

    public Object getImage_detail_url() {
        return image_detail_url;
    }

    public void setImage_detail_url(Object image_detail_url) {
        this.image_detail_url = image_detail_url;
    }


}
