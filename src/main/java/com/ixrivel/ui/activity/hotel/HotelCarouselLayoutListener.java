/*
 * Runs once after the carousel's first layout pass and derives the activity's headerHeight from
 * the carousel's measured height. Only after that value is set does it attach the activity as the
 * scroll listener.
 */
package com.ixrivel.ui.activity.hotel;

import android.view.ViewTreeObserver;

class HotelCarouselLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    
    final HotelDetailActivity activity;
    
    HotelCarouselLayoutListener(HotelDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onGlobalLayout() {
        // The listener removes itself first, so later layout passes do not recompute the height or
        // register the listener again.
        activity.carouselView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        int carouselHeight = activity.carouselView.getHeight();
        // Example: 20dp at density 3.0 gives ceil(60.0) = 60px, so a 600px carousel yields 600 -
        // 60 - 10 = 530.
        int topBarOffset = (int) Math.ceil(20.0f * activity.getResources().getDisplayMetrics().density);
        activity.headerHeight = carouselHeight - topBarOffset - 10;
        activity.scrollView.setScrollViewListener(activity);
    }
}
