/*
 * Receives a Google Places lookup. When exactly one place comes back, it fills
 * SelectLocationActivity's selected name, address and coordinates, marks a selection as made and
 * saves the place to recent searches. It then returns the selection.
 */
package com.ixrivel.ui.activity;

import android.support.annotation.NonNull;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.places.PlaceBuffer;
import com.ixrivel.session.AppPreferences;
import com.ixrivel.ui.contract.LocationInfo;
import com.ixrivel.utils.PlaceConverter;

import java.util.ArrayList;

class SelectLocationPlaceResultCallback implements ResultCallback<PlaceBuffer> {
    final SelectLocationActivity activity;

    public void onResult(@NonNull PlaceBuffer placebuffer) {
        // A buffer holding zero or several places is ignored: nothing is selected or saved, and
        // the buffer is only released.
        if (placebuffer.getCount() == 1)
        {
            activity.view_search_location.setET_Text(String.valueOf(placebuffer.get(0).getName()));
            activity.selectedName = String.valueOf(placebuffer.get(0).getName());
            activity.selectedAddress = String.valueOf(placebuffer.get(0).getAddress());
            activity.selectedLatLng = placebuffer.get(0).getLatLng();
            activity.hasSelected = true;
            // The place is converted before the buffer is released, because the buffer's Place
            // objects stay valid only until release.
            LocationInfo locationinfo = PlaceConverter.toLocationInfo(placebuffer.get(0));
            ArrayList arraylist = AppPreferences.getLocationRecentSearchList();
            // Store in recent searches only if the same coordinates are not there yet
            boolean found = false;
            // A null or empty list skips the scan, so the place is always added.
            if (arraylist != null && arraylist.size() > 0)
            {
                for (int j = 0; j < arraylist.size(); j++)
                {
                    LocationInfo locationinfo1 = (LocationInfo)arraylist.get(j);
                    // Coordinates must match exactly as doubles, so 22.3 and 22.30001 count as
                    // different entries.
                    if (locationinfo.getLatLng().latitude == locationinfo1.getLatLng().latitude
                            && locationinfo.getLatLng().longitude == locationinfo1.getLatLng().longitude)
                    {
                        found = true;
                    }
                }
            }
            if (!found)
            {
                AppPreferences.addLocationRecentSearch(locationinfo);
            }
            // The selection is returned only after the recent list has been updated.
            activity.returnSelectedLocation();
        }
        // Release runs whether or not a place was selected.
        placebuffer.release();
    }

    SelectLocationPlaceResultCallback(SelectLocationActivity selectlocationactivity) {
        super();
        activity = selectlocationactivity;
    }
}
