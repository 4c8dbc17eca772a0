/*
 * Opens the main screen with true when the splash poster is tapped.
 */
package com.ixrivel.ui.activity;

import android.view.View;

class SplashPosterClickListener implements View.OnClickListener {
    final SplashAdCallback callback;

    SplashPosterClickListener(SplashAdCallback callback) {
        this.callback = callback;
    }

    @Override public void onClick(View v) {
        callback.activity.navigateToMain(true);
    }
}
