/* Stand-in for the AMap (Gaode) SDK, which is not served: called members only. A location fix read from the device. */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;
    private String cityCode = "";

    public AMapLocation(Location fix) {
        super(fix);
    }

    /** The city code comes from AMap's reverse geocoding, which the device alone can't give: empty. */
    public String getCityCode() {
        return cityCode;
    }

    /** The city name, likewise from reverse geocoding: empty. */
    public String getCity() {
        return "";
    }

    /** The stand-in hands on only the device's real fixes, so each one is a success. */
    public int getErrorCode() {
        return LOCATION_SUCCESS;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }
}
