/* Stand-in for the AMap (Gaode) SDK, which is not served: called members only. A location fix read from the device. */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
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

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }
}
