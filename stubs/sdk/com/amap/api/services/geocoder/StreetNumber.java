/* Stand-in for the AMap (Gaode) SDK, which is not served: the street number of an address. */
package com.amap.api.services.geocoder;

public class StreetNumber {
    public String getNumber() {
        return "";
    }
}
