/*
 * Runnable posted by MainConnectionStatusListener that shows MainActivity's logout dialog with the
 * rc_notice_tick message and both boolean arguments false.
 */
package com.ixrivel.ui.activity;

import com.ixrivel.R;

class MainKickedOfflineTask implements Runnable {
    final MainConnectionStatusListener listener;

    public void run() {
        listener.activity.showLogoutDialog(listener.activity.getString(R.string.rc_notice_tick), false, false);
    }

    MainKickedOfflineTask(MainConnectionStatusListener listener) {
        super();
        this.listener = listener;
    }
}
