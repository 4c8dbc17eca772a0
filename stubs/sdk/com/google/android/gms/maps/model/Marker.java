/*
 * Stand-in map marker (the map library is not served here): what was placed on the map.
 */
package com.google.android.gms.maps.model;

public final class Marker {
    private final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

}
