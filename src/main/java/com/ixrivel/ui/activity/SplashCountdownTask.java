/*
 * Timer task that passes each splash tick to the UI thread, since views may only be changed there.
 */
package com.ixrivel.ui.activity;

import java.util.TimerTask;

class SplashCountdownTask extends TimerTask {
    final SplashActivity activity;

    SplashCountdownTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new SplashCountdownRunnable(this));
    }
}
