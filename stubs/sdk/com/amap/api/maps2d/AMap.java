/*
 * Stand-in for the AutoNavi 2D map (not served here): a map that draws nothing; it keeps its click
 * listener. Called members only.
 */
package com.amap.api.maps2d;

import com.amap.api.maps2d.model.LatLng;

public class AMap {
    private OnMapClickListener onMapClickListener;

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }
}
