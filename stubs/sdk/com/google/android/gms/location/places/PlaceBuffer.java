/* Stand-in for Google Maps/Places (play-services-maps and -places are not served at 16.x): called
 * members only. */
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Status;

import java.util.List;

public class PlaceBuffer extends ResultBuffer<Place> {
    public PlaceBuffer(Status status, List<Place> places) {
        super(status, places);
    }
}
