/* Stand-in for the AMap (Gaode) SDK, which is not served: an address with no place named. */
package com.amap.api.services.geocoder;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class RegeocodeAddress {
    public String getProvince() {
        return "";
    }

    public String getCountry() {
        return "";
    }

    public String getTownship() {
        return "";
    }

    public String getCity() {
        return "";
    }

    public String getDistrict() {
        return "";
    }

    public String getFormatAddress() {
        return "";
    }

    public StreetNumber getStreetNumber() {
        return new StreetNumber();
    }

    public List<PoiItem> getPois() {
        return new ArrayList<>();
    }
}
