/*
 * Converts a Places API Place into the app's LocationInfo. It also checks whether any location
 * provider is on, and prompts the user with a dialog when neither GPS nor network location is
 * enabled. The remaining methods are other names that forward to these two.
 */
package com.ixrivel.utils;

import android.app.Dialog;
import android.content.Context;
import android.location.LocationManager;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;

import com.google.android.gms.location.places.Place;
import com.ixrivel.R;
import com.ixrivel.ui.contract.LocationInfo;

public class PlaceConverter {
    public static LocationInfo toPlaceInfo(Place place) {
        // getName and getAddress are CharSequence values turned into Strings; a null one becomes
        // the text "null".
        return new LocationInfo(true, place.getId(), String.valueOf(place.getName()), String.valueOf(place.getAddress()), place.getLatLng());
    }

    public static void checkLocationServices(FragmentActivity activity) {
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        boolean isGPSOn = false;
        boolean isNetwordOn = false;

        // Each provider check has its own try, so a failure on one still lets the other be read; a
        // failed check leaves its flag false.
        try {
            isGPSOn = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            isNetwordOn = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        if (!isGPSOn && !isNetwordOn) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
            dialog.setMessage(activity.getString(R.string.dialog_location_service_disable_content));

            dialog.setNegativeButton(activity.getString(R.string.dialog_location_service_disable_cancel), new DismissButtonListener());

            dialog.setPositiveButton(activity.getString(R.string.dialog_location_service_disable_setting), new OpenLocationSettingsListener(activity));

            Dialog dialog2 = dialog.create();
            dialog2.show();

            // Fonts are applied after show(), since an AlertDialog's views are only set up once it
            // is shown.
            DialogUtils.applyFonts(dialog2);
        }
    }

    // Callers' names for the two above.

    public static LocationInfo toLocationInfo(Place place) {
        return toPlaceInfo(place);
    }

    public static LocationInfo convert(Place place) {
        return toPlaceInfo(place);
    }

    public static void init(FragmentActivity activity) {
        checkLocationServices(activity);
    }
}
