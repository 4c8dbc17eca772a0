package com.ixrivel.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Network changes (the actions MainActivity registers for) probe Google again, so the location
 * screens pick Google or AMap from the network the device has now.
 */
class NetworkStateReceiver extends BroadcastReceiver {
    final MainActivity activity;

    NetworkStateReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.checkGoogleServices();
    }
}
