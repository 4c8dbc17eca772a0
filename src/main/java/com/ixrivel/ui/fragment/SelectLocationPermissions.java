/*
 * Starts AMap locating when both location permissions are already held, and otherwise asks for
 * them under request code 13.
 */
package com.ixrivel.ui.fragment;

import permissions.dispatcher.PermissionUtils;

final class SelectLocationPermissions {

    private static final String[] LOCATION_PERMISSIONS = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

    static void requestLocationPermission(SelectLocationFragment frag) {
        if (PermissionUtils.hasSelfPermissions(frag.getActivity(), LOCATION_PERMISSIONS)) {
            frag.startAmapLocation();
        } else {
            // The user's answer comes back to the fragment's onRequestPermissionsResult tagged
            // with request code 13.
            frag.requestPermissions(LOCATION_PERMISSIONS, 13);
        }
    }
}
