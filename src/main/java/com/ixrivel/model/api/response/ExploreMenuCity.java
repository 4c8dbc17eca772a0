package com.ixrivel.model.api.response;

import java.io.Serializable;
import java.util.ArrayList;

public class ExploreMenuCity implements Serializable {

    private String categories;
    private String cityId;
    private String name;
    private String regions;

    public String getCategories() {
        return categories;
    }

    public void setCategories(String categories) {
        this.categories = categories;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRegions() {
        return regions;
    }

    public void setRegions(String regions) {
        this.regions = regions;
    }

}
