/*
 * Opens the main screen with false when the skip label is tapped.
 */
package com.ixrivel.ui.activity;

import android.view.View;

class SplashSkipClickListener implements View.OnClickListener {
    final SplashAdCallback callback;

    SplashSkipClickListener(SplashAdCallback callback) {
        this.callback = callback;
    }

    @Override public void onClick(View v) {
        callback.activity.navigateToMain(false);
    }
}
