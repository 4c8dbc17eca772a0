/*
 * Gives screens a map and one place on it: setupMap hands a map to the caller's callback,
 * showLocation clears the map, adds one marker and centres the camera at a fixed zoom, and
 * toLocationContact turns a search suggestion into a location contact. Every other setup, marker
 * and tip method only forwards to one of these three, so a change to the three reaches all of
 * them.
 */
package com.ixrivel.helper.util;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.widget.FrameLayout;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.help.Tip;
import com.ixrivel.model.LocationContact;

/**
 * AMap for the events screens (in mainland China): a map for a screen's map frame, one marker
 * for a place, and search suggestions as the app's location contacts.
 */
public class AMapUtil {

    /**
     * Zoom level that moveCamera uses for every camera move, so each shown place opens at this
     * level.
     */
    private static final float ZOOM = 15f;

    /** Told when the map of a frame is ready. */
    public interface AMapReadyCallback {
        void onMapReady(AMap map);
    }

    public static void setupMap(Activity activity, FragmentManager fragmentManager, FrameLayout container,
                                int containerId, boolean interactive, AMapReadyCallback callback) {
        // The callback runs synchronously, before setupMap returns, so code after the setup call
        // already sees the map ready.
        callback.onMapReady(new AMap());
    }

    public static void setup(Activity activity, FragmentManager fragmentManager, FrameLayout container,
                             int containerId, boolean interactive, AMapReadyCallback callback) {
        setupMap(activity, fragmentManager, container, containerId, interactive, callback);
    }

    public static void setupAMap(Activity activity, FragmentManager fragmentManager, FrameLayout container,
                                 int containerId, boolean interactive, AMapReadyCallback callback) {
        setupMap(activity, fragmentManager, container, containerId, interactive, callback);
    }

    public static void addMapFragment(Activity activity, FragmentManager fragmentManager, FrameLayout container,
                                      int containerId, boolean interactive, AMapReadyCallback callback) {
        setupMap(activity, fragmentManager, container, containerId, interactive, callback);
    }

    public static void moveCamera(AMap map, LatLng target) {
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(target, ZOOM));
    }

    /** One marker at the place, with the camera on it. */
    public static void showLocation(AMap map, LatLng position, String title, String snippet) {
        // Clearing first removes every earlier marker, so repeated calls leave exactly one marker
        // rather than a trail of them.
        map.clear();
        map.addMarker(new MarkerOptions().position(position).title(title).snippet(snippet));
        // The camera moves after the marker is added, so the view ends centred on the new place at
        // ZOOM.
        moveCamera(map, position);
    }

    public static void showMarker(AMap map, LatLng position, String title, String snippet) {
        showLocation(map, position, title, snippet);
    }

    public static void showAMapMarker(AMap map, LatLng position, String title, String snippet) {
        showLocation(map, position, title, snippet);
    }

    public static void addMarker(AMap map, LatLng position, String title, String snippet) {
        showLocation(map, position, title, snippet);
    }

    public static void addMarker(AMap map, double latitude, double longitude, String title) {
        // No snippet is passed, so the marker shows only the title.
        showLocation(map, new LatLng(latitude, longitude), title, null);
    }

    public static LocationContact toLocationContact(Tip tip) {
        LocationContact contact = new LocationContact();
        contact.setName(tip.getName());
        contact.setAddress(tip.getAddress());
        // The point's latitude and longitude go into a Google Maps LatLng unchanged, because the
        // contact model stores that type.
        contact.setLatlng(new com.google.android.gms.maps.model.LatLng(tip.getPoint().getLatitude(), tip.getPoint().getLongitude()));
        return contact;
    }

    public static LocationContact fromTip(Tip tip) {
        return toLocationContact(tip);
    }
}
