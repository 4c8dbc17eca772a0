/*
 * Positive-button listener for PlaceConverter's location prompt. It opens the system
 * location-source settings screen from the held activity, then dismisses the dialog.
 */
package com.ixrivel.utils;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;

final class OpenLocationSettingsListener implements DialogInterface.OnClickListener {
    final FragmentActivity activity;

    OpenLocationSettingsListener(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        activity.startActivity(intent);
        dialog.dismiss();
    }
}
