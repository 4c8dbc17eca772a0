/* Stand-in for Google Maps/Places (play-services-maps and -places are not served at 16.x): called
 * members only. A box between two corners. */
package com.google.android.gms.maps.model;

public final class LatLngBounds {
    public final LatLng southwest;
    public final LatLng northeast;

    public LatLngBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }

    public boolean contains(LatLng point) {
        return point.latitude >= southwest.latitude && point.latitude <= northeast.latitude
                && point.longitude >= southwest.longitude && point.longitude <= northeast.longitude;
    }

    /** calendar: the event detail keeps one for its map (called members only: the constructor). */
    public static final class Builder {
    }
}
