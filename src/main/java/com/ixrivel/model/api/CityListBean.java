/*
 * Plain holder for a city's string id, name and image_url, with setters and getters that apply no
 * checks.
 */
package com.ixrivel.model.api;

public class CityListBean {

    private String city_id;
    private String name;
    /**
     * Typed Object rather than String, so its runtime type must be checked before use.
     */
    private Object image_url;

    public String getCity_id() {
        return city_id;
    }

    public String getName() {
        return name;
    }

    public Object getImage_url() {
        return image_url;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImage_url(Object image_url) {
        this.image_url = image_url;
    }
}
