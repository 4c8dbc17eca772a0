/*
 * On click, calls MainActivity's openMarketApp and then finishes the activity, so the market call
 * happens before the screen closes.
 */
package com.ixrivel.ui.activity;

import android.view.View;

class MainCloseClickListener implements android.view.View.OnClickListener {
    final MainActivity activity;

    public void onClick(View view) {
        activity.openMarketApp();
        activity.finish();
    }

    MainCloseClickListener(MainActivity mainactivity) {
        super();
        activity = mainactivity;
    }
}
