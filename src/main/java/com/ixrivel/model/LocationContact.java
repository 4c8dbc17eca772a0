/*
 * Holds a named place: a display name, a text address and its position as a Google Maps LatLng.
 * Every field starts null and the setters store any value, so callers must check before use.
 */
package com.ixrivel.model;

import com.google.android.gms.maps.model.LatLng;
import java.io.Serializable;
import java.util.ArrayList;

public class LocationContact implements Serializable {

    private String address;
    private LatLng latlng;
    private String name;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public LatLng getLatlng() {
        return latlng;
    }

    public void setLatlng(LatLng latlng) {
        this.latlng = latlng;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
