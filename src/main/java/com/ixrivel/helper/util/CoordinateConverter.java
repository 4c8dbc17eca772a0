/*
 * Shifts a WGS-84 position into the GCJ-02 grid. convert measures the offset from a reference
 * point, gets the shifts from transformLat and transformLng, and scales them to degrees with the
 * earth's curvature at that latitude before adding them to the input. The class keeps no state, so
 * calls can run from any thread.
 */
package com.ixrivel.helper.util;

/**
 * Turns a GPS (WGS-84) position into the offset grid (GCJ-02) that AMap draws on, for places
 * whose coordinates came from a GPS-based source.
 */
public class CoordinateConverter {

    /**
     * A serves as the equatorial radius and EE as the squared eccentricity in convert's degree
     * scaling.
     */
    private static final double A = 6378245.0;
    private static final double EE = 0.00669342162296594323;

    /** A latitude and longitude in degrees. */
    public static class CoordinateOffset {

        public final double latitude;
        public final double longitude;

        public CoordinateOffset(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }

    public static CoordinateOffset convert(CoordinateOffset wgs) {
        // These are offsets from 105°E, 35°N; for example, 116.4°E, 39.9°N gives x = 11.4 and y =
        // 4.9.
        double x = wgs.longitude - 105.0;
        double y = wgs.latitude - 35.0;
        double dLat = transformLat(x, y);
        double dLng = transformLng(x, y);
        double radLat = wgs.latitude / 180.0 * Math.PI;
        double magic = Math.sin(radLat);
        magic = 1 - EE * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        // Dividing by the meridian and parallel arc lengths per radian turns the shifts into
        // degrees. The parallel term shrinks with cos(radLat), so the longitude shift grows away
        // from the equator.
        dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * Math.PI);
        dLng = (dLng * 180.0) / (A / sqrtMagic * Math.cos(radLat) * Math.PI);
        return new CoordinateOffset(wgs.latitude + dLat, wgs.longitude + dLng);
    }

    private static double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLng(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        return ret;
    }
}
