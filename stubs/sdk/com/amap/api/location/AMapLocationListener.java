/* Stand-in for the AMap (Gaode) SDK, which is not served: called members only. */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
