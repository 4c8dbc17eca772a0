/*
 * Watches the RongIM connection status. It reacts only when another client's login kicks this one
 * offline; every other status is ignored.
 */
package com.ixrivel.ui.activity;

import io.rong.imlib.RongIMClient;

class MainConnectionStatusListener implements RongIMClient.ConnectionStatusListener {
    final MainActivity activity;

    public void onChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus connectionstatus) {
        if (connectionstatus == RongIMClient.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT) {
            // Going through runOnUiThread makes the logout dialog show on the UI thread, whichever
            // thread delivers the status.
            activity.runOnUiThread(new MainKickedOfflineTask(this));
        }
    }

    MainConnectionStatusListener(MainActivity mainactivity) {
        super();
        activity = mainactivity;
    }
}
