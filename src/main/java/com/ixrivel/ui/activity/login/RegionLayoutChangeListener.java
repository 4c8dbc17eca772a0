package com.ixrivel.ui.activity.login;

import android.view.View;

/**
 * Updates the sticky section letter whenever the region list is laid out again, e.g. after a
 * search filters it.
 */
class RegionLayoutChangeListener implements View.OnLayoutChangeListener {
    final SelectRegionActivity activity;

    RegionLayoutChangeListener(SelectRegionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        activity.updateStickyIndex();
    }
}
