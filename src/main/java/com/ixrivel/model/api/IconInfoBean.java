/*
 * Holds two lists of ShortBean under the JSON keys "long" and "short", for both Gson and Java
 * serialization.
 */
package com.ixrivel.model.api;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class IconInfoBean implements Serializable {

    /**
     * long and short are Java keywords, so the fields take other names and SerializedName maps the
     * keys to them.
     */
    @SerializedName("long")
    private List<ShortBean> longX;
    @SerializedName("short")
    private List<ShortBean> shortX;

    public List<ShortBean> getLongX() {
        return longX;
    }

    public List<ShortBean> getShortX() {
        return shortX;
    }

    public void setLongX(List<ShortBean> longX) {
        this.longX = longX;
    }

    public void setShortX(List<ShortBean> shortX) {
        this.shortX = shortX;
    }

}
