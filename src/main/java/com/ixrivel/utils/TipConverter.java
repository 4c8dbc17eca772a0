package com.ixrivel.utils;

import com.amap.api.services.help.Tip;
import com.google.android.gms.maps.model.LatLng;
import com.ixrivel.ui.contract.LocationInfo;

/**
 * An AMap search suggestion as the travel shell's picked place.
 */
public class TipConverter {

    public static LocationInfo toLocationInfo(Tip tip) {
        LatLng latLng = new LatLng(tip.getPoint().getLatitude(), tip.getPoint().getLongitude());
        return new LocationInfo(true, null, tip.getName(), tip.getAddress(), latLng);
    }
}
