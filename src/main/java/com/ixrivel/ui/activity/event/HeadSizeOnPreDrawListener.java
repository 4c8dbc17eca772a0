/*
 * Sizes the header once, just before its first draw when its width is known, setting its height to
 * width times 9 over 16.
 */
package com.ixrivel.ui.activity.event;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

class HeadSizeOnPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final EventDetailActivity activity;

    HeadSizeOnPreDrawListener(EventDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreDraw() {
        // Unregistering first makes this run once rather than on every draw pass.
        activity.carouselView.getViewTreeObserver().removeOnPreDrawListener(this);
        // Keep the header at a 16:9 aspect ratio
        ViewGroup.LayoutParams layoutParams = activity.fl_head_show.getLayoutParams();
        layoutParams.width = activity.fl_head_show.getWidth();
        // Integer math truncates: width 1080 gives 1080*9 = 9720, and 9720/16 = 607 rather than
        // 607.5.
        layoutParams.height = activity.fl_head_show.getWidth() * 9 / 16;
        activity.fl_head_show.setLayoutParams(layoutParams);
        return true;
    }
}
