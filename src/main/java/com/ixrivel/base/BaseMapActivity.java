package com.ixrivel.base;

import android.location.Location;
import android.support.v4.app.FragmentManager;
import android.widget.FrameLayout;

/**
 * The base of the screen that shows a sent location on a map (BaseLocationActivity under the names that
 * screen uses). A fix sets currentLocation and calls onLocationUpdated.
 */
public class BaseMapActivity extends BaseLocationActivity {
    protected Location currentLocation;

    public void addMapFragment(FragmentManager fragmentManager, FrameLayout container, int containerId, boolean locate) {
        setupMap(fragmentManager, container, containerId, locate);
    }

    public void centerMap(double latitude, double longitude) {
        moveCamera(latitude, longitude);
    }

    public void startGoogleLocation() {
        requestLocationUpdates();
    }

    @Override
    public void onLocationReady() {
        currentLocation = location;
        onLocationUpdated();
    }

    /** Hook: a fix has arrived; currentLocation holds it. */
    public void onLocationUpdated() {
        onLocationPrepared();
    }

    protected void onLocationPrepared() {
    }
}
