/*
 * Receives the Google place lookup for a chosen prediction. With exactly one place, it fills the
 * search box and the fragment's selection fields, saves the place to recent searches unless its
 * coordinates are already stored, and returns the selection. The buffer is released in every case.
 */
package com.ixrivel.ui.fragment;

import android.support.annotation.NonNull;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.places.PlaceBuffer;
import com.ixrivel.session.AppPreferences;
import com.ixrivel.ui.contract.LocationInfo;
import com.ixrivel.utils.PlaceConverter;

import java.util.ArrayList;

class PlaceResultCallback implements ResultCallback<PlaceBuffer> {

    final SelectLocationFragment fragment;

    PlaceResultCallback(SelectLocationFragment _fragment) {
        fragment = _fragment;
    }

    @Override
    public void onResult(@NonNull PlaceBuffer places) {
        // Zero or several places leave the selection unchanged, and the buffer is only released.
        if (places.getCount() == 1) {
            fragment.view_search_location.setET_Text(String.valueOf(places.get(0).getName()));
            fragment.selectedName = String.valueOf(places.get(0).getName());
            fragment.selectedAddress = String.valueOf(places.get(0).getAddress());
            fragment.selectedLatLng = places.get(0).getLatLng();
            fragment.hasSelectedLocation = true;


            LocationInfo info = PlaceConverter.convert(places.get(0));
            ArrayList<LocationInfo> infos = AppPreferences.getLocationRecentSearchList();
            boolean hasSaved = false;
            // Duplicates are found by exact equality of both coordinates; e.g. a stored 31.23,
            // 121.47 matches a new 31.23, 121.47 and nothing is added, while 31.2300001 would be
            // saved as new.
            if (infos != null && infos.size() > 0) {
                for (int i = 0; i < infos.size(); i++) {
                    LocationInfo locationInfo = infos.get(i);
                    //判断经纬度是否在本地存储的经纬度信息里
                    if (info.getLatLng().latitude == locationInfo.getLatLng().latitude &&
                            info.getLatLng().longitude == locationInfo.getLatLng().longitude) {
                        hasSaved = true;
                    }
                }
                if (!hasSaved) {
                    AppPreferences.addLocationRecentSearch(info);
                }
            } else {
                AppPreferences.addLocationRecentSearch(info);
            }
            // Saving comes before returnSelectedLocation, so the recent list is up to date when
            // the fragment hands the result back.
            fragment.returnSelectedLocation();
        }
        // The PlaceBuffer must be released once read; name and address were already turned into
        // strings above.
        places.release();
    }
}
