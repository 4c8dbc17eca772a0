/* Stand-in for Google Maps (not served here): the map-ready callback, called members only. */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
