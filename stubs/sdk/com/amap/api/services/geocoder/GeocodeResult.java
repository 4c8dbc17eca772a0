/* Stand-in for the AMap (Gaode) SDK, which is not served: a forward-geocode answer (never sent). */
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
