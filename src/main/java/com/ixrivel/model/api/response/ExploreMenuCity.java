/*
 * Describes one city in the explore menu: its id, its name, and the category and region lists
 * offered for it. Getters hand back the stored lists themselves, not copies, so a caller's changes
 * show through. Each list is null until its setter runs.
 */
package com.ixrivel.model.api.response;

import java.io.Serializable;
import java.util.ArrayList;

public class ExploreMenuCity implements Serializable {

    private ArrayList<CategoryInfo> categories;
    private int cityId;
    private String name;
    private ArrayList<RegionInfo> regions;

    public ArrayList<CategoryInfo> getCategories() {
        return categories;
    }

    public void setCategories(ArrayList<CategoryInfo> categories) {
        this.categories = categories;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<RegionInfo> getRegions() {
        return regions;
    }

    public void setRegions(ArrayList<RegionInfo> regions) {
        this.regions = regions;
    }

}
