/*
 * Works out the activity's headerHeight from the carousel's laid-out height on the first global
 * layout. It then registers the activity as the scroll view's listener, so scroll handling starts
 * only once headerHeight holds a measured value.
 */
package com.ixrivel.ui.activity.event;

import android.view.ViewTreeObserver;

class EventDetailLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final EventDetailActivity activity;

    EventDetailLayoutListener(EventDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // Measure the carousel once, then start listening to scroll events
        activity.carouselView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        // Subtracts 20dp, rounded up to whole pixels, plus 10 more pixels. For example, at density
        // 3.0 a 600px carousel gives 600 - 60 - 10 = 530.
        activity.headerHeight = activity.carouselView.getHeight() -
                (int) Math.ceil((activity.getResources().getDisplayMetrics().density * 20)) - 10;
        activity.scrollView.setScrollViewListener(activity);
    }
}
