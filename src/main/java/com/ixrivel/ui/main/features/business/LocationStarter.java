package com.ixrivel.ui.main.features.business;

import android.Manifest;

import permissions.dispatcher.PermissionUtils;

/** Starts AMap locating on the business location screen when the location permissions are granted, else asks for them. */
final class LocationStarter {
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    private LocationStarter() {
    }

    static void startWithPermissionCheck(SelectLocationBusinessFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), LOCATION)) {
            target.startAmapLocation();
        } else {
            target.requestPermissions(LOCATION, 82);
        }
    }
}
