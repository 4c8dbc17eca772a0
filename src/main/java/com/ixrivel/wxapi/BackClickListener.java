/*
 * Click listener that finishes the given pay-result activity, acting as its back button.
 */
package com.ixrivel.wxapi;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final WXPayEntryActivity activity;

    BackClickListener(WXPayEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
