/*
 * Asks for fine and coarse location together. When both are already granted, the screen's locating
 * starts at once. Otherwise the request goes out under code 81, and the screen itself acts on the
 * result.
 */
package com.ixrivel.ui.main.features.chat.create_new_event.select_location;

import android.Manifest;
import android.support.v4.app.Fragment;

import permissions.dispatcher.PermissionUtils;

/** Starts locating when the location permissions are granted, else asks for them. */
final class LocationPermissionRequester {
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    private LocationPermissionRequester() {
    }

    /**
     * The target must be both a Fragment, which supplies the activity and the request, and a
     * LocationSelectListener, which does the locating.
     */
    static <T extends Fragment & LocationSelectListener> void requestLocation(T target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), LOCATION)) {
            target.startAmapLocation();
        } else {
            target.requestPermissions(LOCATION, 81);
        }
    }
}
