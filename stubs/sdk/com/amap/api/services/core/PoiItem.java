/* Stand-in for the AMap (Gaode) SDK, which is not served: a point of interest near an address. */
package com.amap.api.services.core;

public class PoiItem {
    private final String title;
    private final int distance;

    public PoiItem(String title, int distance) {
        this.title = title;
        this.distance = distance;
    }

    public String getTitle() {
        return title;
    }

    public int getDistance() {
        return distance;
    }
}
