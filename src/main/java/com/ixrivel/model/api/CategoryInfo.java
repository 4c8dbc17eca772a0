/*
 * Serializable category record with an id, several name strings, an image link, a colour code and
 * a description, read through getters only.
 */
package com.ixrivel.model.api;

import java.io.Serializable;

public class CategoryInfo implements Serializable {

    /**
     * These fields are package-private with no setters, so only this package's classes or
     * reflective deserialization can fill them. Unset strings stay null and category_id stays 0.
     */
    int category_id;
    String name;
    String name_us;
    String name_cn;
    String name_uk;
    String image_url;
    String color_code;
    String description;

    public int getCategory_id() {
        return category_id;
    }

    public String getName() {
        return name;
    }

    public String getName_cn() {
        return name_cn;
    }

    public String getName_uk() {
        return name_uk;
    }

    public String getDescription() {
        return description;
    }

    public String getColor_code() {
        return color_code;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getName_us() {
        return name_us;
    }
}
