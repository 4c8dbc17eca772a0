/* Stand-in for Google Maps/Places (play-services-maps and -places are not served at 16.x): called
 * members only. */
package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLng;

public interface Place {
    String getId();

    CharSequence getName();

    CharSequence getAddress();

    LatLng getLatLng();
}
