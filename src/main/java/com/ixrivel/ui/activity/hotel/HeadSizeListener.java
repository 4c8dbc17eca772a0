/*
 * Sizes the hotel header frame to a 15:9 shape once, just before it is first drawn.
 */
package com.ixrivel.ui.activity.hotel;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

class HeadSizeListener implements ViewTreeObserver.OnPreDrawListener {
    final HotelDetailActivity activity;

    HeadSizeListener(HotelDetailActivity hotelDetailActivity) {
        activity = hotelDetailActivity;
    }

    @Override
    public boolean onPreDraw() {
        // Removing itself first makes this run only once, even though the layout change below
        // causes another layout pass.
        activity.carouselView.getViewTreeObserver().removeOnPreDrawListener(this);
        // Keep the header at a 15:9 aspect ratio
        ViewGroup.LayoutParams layoutParams = activity.fl_head_show.getLayoutParams();
        layoutParams.width = activity.fl_head_show.getWidth();
        // For example, a width of 1080 gives 1080 * 9 / 15 = 648; integer division drops any
        // fraction.
        layoutParams.height = (activity.fl_head_show.getWidth() * 9) / 15;
        activity.fl_head_show.setLayoutParams(layoutParams);
        return true;
    }
}
