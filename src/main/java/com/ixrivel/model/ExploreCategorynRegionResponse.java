package com.ixrivel.model;

import com.ixrivel.model.api.response.CategoryInfo;
import com.ixrivel.model.api.response.RegionInfo;

import java.io.Serializable;

/**
 * One row of the explore category-and-region picker: a "HEADER" row has a title and icon, a
 * "CATEGORY" row holds a category, a region row a region.
 */
public class ExploreCategorynRegionResponse implements Serializable {

    private String type;
    private CategoryInfo category;
    private RegionInfo region;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public CategoryInfo getCategory() {
        return category;
    }

    public void setCategory(CategoryInfo category) {
        this.category = category;
    }

    public RegionInfo getRegion() {
        return region;
    }

    public void setRegion(RegionInfo region) {
        this.region = region;
    }

    // header rows: a title and an icon
    private String title;
    private int image;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }
}
