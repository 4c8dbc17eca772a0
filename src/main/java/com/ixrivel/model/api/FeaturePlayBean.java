package com.ixrivel.model.api;

import java.util.List;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * Describes a featured item by name, description and image URL, plus a list of ValueBean entries
 * in activity_info_list. The list getter returns the stored list itself, so a caller that edits it
 * edits this bean. The list is null, not empty, until set.
 */
public class FeaturePlayBean implements Serializable {

    private List<ValueBean> activity_info_list;
    private String description;
    private String image_url;
    private String name;

    public List<ValueBean> getActivity_info_list() {
        return activity_info_list;
    }

    public void setActivity_info_list(List<ValueBean> activity_info_list) {
        this.activity_info_list = activity_info_list;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
