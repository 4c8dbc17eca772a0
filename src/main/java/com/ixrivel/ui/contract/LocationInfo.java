/*
 * Holds one location's id, name, address and LatLng coordinates, plus a selection flag. Every
 * value is set once in the constructor, and there are no setters. Only address, coordinates and
 * name have getters.
 */
package com.ixrivel.ui.contract;

import com.google.android.gms.maps.model.LatLng;

public class LocationInfo {

    private String locationId;
    private String name;
    private String address;
    private LatLng latLng;
    /**
     * The false initializer is always overwritten by the constructor argument.
     */
    private boolean isSelected = false;


    public LocationInfo(boolean isSelected, String locationId, String name, String address, LatLng latLng) {
        this.isSelected = isSelected;
        this.locationId = locationId;
        this.name = name;
        this.address = address;
        this.latLng = latLng;
    }

    public String getAddress() {
        return address;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        // The output is labelled "LocationContact" and lists id, name, address and coordinates,
        // but not the selection flag.
        return "LocationContact{" +
                "Id='" + locationId + '\'' +
                ", name='" + name + '\'' +
                ", address='" + address + '\'' +
                ", latlng=" + latLng +
                '}';
    }
}
