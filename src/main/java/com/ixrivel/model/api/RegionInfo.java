/*
 * Holds a region's name, color code, id and image URL, with getters only, and implements
 * Serializable. The fields are package-private, so they are filled from the same package or by
 * reflection.
 */
package com.ixrivel.model.api;

import java.io.Serializable;

public class RegionInfo implements Serializable {

    String name;
    String color_code;
    int region_id;
    String image_url;

    public String getName() {
        return name;
    }

    public String getColor_code() {
        return color_code;
    }

    public int getRegion_id() {
        return region_id;
    }

    public String getImage_url() {
        return image_url;
    }
}
