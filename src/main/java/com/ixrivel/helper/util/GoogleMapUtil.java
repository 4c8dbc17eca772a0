/*
 * setupMap places a new SupportMapFragment in the given container and waits for the map to be
 * ready. It then applies the gesture setting and hands the map to the caller, and the marker and
 * camera helpers work on that map. Each camera move uses the one fixed ZOOM, so showing a place
 * resets the zoom as well as the position. The location helpers hand off to PlaceConverter and
 * copy a Places result into a LocationContact. None of the setup methods read the activity or the
 * frame argument; only the fragment manager and containerId are used.
 */
package com.ixrivel.helper.util;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.widget.FrameLayout;

import com.google.android.gms.location.places.Place;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.ixrivel.model.LocationContact;
import com.ixrivel.utils.PlaceConverter;

/**
 * Google Maps for the events screens (outside mainland China): a map for a screen's map frame,
 * one marker for a place, and places as the app's location contacts.
 */
public class GoogleMapUtil {

    /**
     * Each marker helper uses this through moveCamera, so the zoom a user set by hand is lost on
     * the next showLocation.
     */
    private static final float ZOOM = 15f;

    /** Makes the map for the screen's frame and hands it to the callback. */
    public static void setupMap(Activity activity, FragmentManager fragmentManager, FrameLayout container,
                                int containerId, final boolean interactive, final OnMapReadyCallback callback) {
        SupportMapFragment mapFragment = SupportMapFragment.newInstance();
        // replace removes whatever fragment already sits in containerId, so a second setup leaves
        // one map rather than two. commit, not commitAllowingStateLoss, throws
        // IllegalStateException if the host's state has already been saved.
        fragmentManager.beginTransaction().replace(containerId, mapFragment).commit();
        // The map arrives asynchronously through getMapAsync, so callers must not touch a map
        // before their callback runs; callback is called without a null check.
        mapFragment.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap map) {
                // With interactive false, every gesture (pan, zoom, tilt, rotate) is off, which
                // leaves a fixed preview map.
                map.getUiSettings().setAllGesturesEnabled(interactive);
                callback.onMapReady(map);
            }
        });
    }

    public static void setup(Activity activity, FragmentManager fragmentManager, FrameLayout container,
                             int containerId, boolean interactive, OnMapReadyCallback callback) {
        setupMap(activity, fragmentManager, container, containerId, interactive, callback);
    }

    public static void setupGoogleMap(Activity activity, FragmentManager fragmentManager, FrameLayout container,
                                      int containerId, boolean interactive, OnMapReadyCallback callback) {
        setupMap(activity, fragmentManager, container, containerId, interactive, callback);
    }

    public static void addMapFragment(Activity activity, FragmentManager fragmentManager, FrameLayout container,
                                      int containerId, boolean interactive, OnMapReadyCallback callback) {
        setupMap(activity, fragmentManager, container, containerId, interactive, callback);
    }

    public static void moveCamera(GoogleMap map, LatLng target) {
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(target, ZOOM));
    }

    /** One marker at the place, with the camera on it. */
    public static void showLocation(GoogleMap map, LatLng position, String title, String snippet) {
        // clear removes every marker, shape and overlay already on the map, so each call ends with
        // exactly one marker.
        map.clear();
        map.addMarker(new MarkerOptions().position(position).title(title).snippet(snippet));
        moveCamera(map, position);
    }

    public static void showMarker(GoogleMap map, LatLng position, String title, String snippet) {
        showLocation(map, position, title, snippet);
    }

    public static void showGoogleMarker(GoogleMap map, LatLng position, String title, String snippet) {
        showLocation(map, position, title, snippet);
    }

    public static void addMarker(GoogleMap map, LatLng position, String title, String snippet) {
        showLocation(map, position, title, snippet);
    }

    public static void addMarker(GoogleMap map, double latitude, double longitude, String title) {
        // No snippet is passed, so the marker's info window shows only the title.
        showLocation(map, new LatLng(latitude, longitude), title, null);
    }

    /** Asks to turn location services on when they are off. */
    public static void init(FragmentActivity activity) {
        // The check and any prompt are PlaceConverter's; this and prepareLocation make the same
        // call.
        PlaceConverter.checkLocationServices(activity);
    }

    public static void prepareLocation(FragmentActivity activity) {
        PlaceConverter.checkLocationServices(activity);
    }

    public static LocationContact toLocationContact(Place place) {
        LocationContact contact = new LocationContact();
        // getName and getAddress return CharSequence; String.valueOf turns a null one into the
        // text "null" rather than null.
        contact.setName(String.valueOf(place.getName()));
        contact.setAddress(String.valueOf(place.getAddress()));
        contact.setLatlng(place.getLatLng());
        return contact;
    }

    public static LocationContact fromPlace(Place place) {
        return toLocationContact(place);
    }
}
