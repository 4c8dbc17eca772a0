/*
 * Holds one labelled entry with an optional icon; Gson's SerializedName puts the JSON key "id"
 * into idX. TypeListBean.IconInfoBean keeps lists of these.
 */
package com.ixrivel.model.api;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ShortBean implements Serializable {
    /**
     * id : 2d2056cc739d239ccc52aca17b8df3d9
     * value : Lounge
     */

    private String icon;
    /**
     * Without this annotation, Gson would look for a JSON key named idX.
     */
    @SerializedName("id")
    private String idX;
    private String value;

    public String getIcon() {
        return icon;
    }

    public String getIdX() {
        return idX;
    }

    public String getValue() {
        return value;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIdX(String idX) {
        this.idX = idX;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
