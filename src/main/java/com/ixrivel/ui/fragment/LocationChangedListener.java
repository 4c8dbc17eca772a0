/*
 * Stores the city code from the first successful AMap location fix in the fragment's
 * searchKeyword, which scopes later input-tip queries to that city, then stops locating.
 */
package com.ixrivel.ui.fragment;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

class LocationChangedListener implements AMapLocationListener {

    final SelectLocationFragment fragment;

    LocationChangedListener(SelectLocationFragment _fragment) {
        fragment = _fragment;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null result or a nonzero error code is ignored without stopping the client, so a later
        // fix can still succeed.
        if (aMapLocation == null || aMapLocation.getErrorCode() != 0) {
            return;
        }
        fragment.searchKeyword = aMapLocation.getCityCode();
        fragment.locationClient.stopLocation();
    }

}
