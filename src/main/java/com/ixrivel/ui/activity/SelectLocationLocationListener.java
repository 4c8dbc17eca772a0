/*
 * AMap location listener that stores the city code of the received location as
 * SelectLocationActivity's search keyword.
 */
package com.ixrivel.ui.activity;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

class SelectLocationLocationListener implements AMapLocationListener {
    final SelectLocationActivity activity;

    public void onLocationChanged(AMapLocation amaplocation) {
        activity.searchKeyword = amaplocation.getCityCode();
        // Updates stop after the first callback; SelectLocationSearchListener uses the stored city
        // code to scope its input-tip queries.
        activity.amapClient.stopLocation();
    }

    SelectLocationLocationListener(SelectLocationActivity selectlocationactivity) {
        super();
        activity = selectlocationactivity;
    }
}
