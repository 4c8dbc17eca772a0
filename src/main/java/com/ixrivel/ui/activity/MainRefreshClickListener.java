/*
 * Click listener that only calls MainActivity's openMarketApp. Unlike MainCloseClickListener, it
 * leaves the activity open.
 */
package com.ixrivel.ui.activity;

import android.view.View;

class MainRefreshClickListener implements android.view.View.OnClickListener {
    final MainActivity activity;

    public void onClick(View view) {
        activity.openMarketApp();
    }

    MainRefreshClickListener(MainActivity mainactivity) {
        super();
        activity = mainactivity;
    }
}
