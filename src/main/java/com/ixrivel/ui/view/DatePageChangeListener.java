/*
 * Tracks the visible month page of the date selector, stores it in currentPage and tells the
 * selector's listener which month is showing.
 */
package com.ixrivel.ui.view;

import android.support.v4.view.ViewPager;

class DatePageChangeListener implements ViewPager.OnPageChangeListener {
    final DateSelecorView selector;

    DatePageChangeListener(DateSelecorView selector) {
        this.selector = selector;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // This runs on every scroll frame rather than once per settled page, so the listener can
        // be called many times during one swipe.
        selector.currentPage = position;
        // Page 0 maps to firstMonth, page 1 to secondMonth, and any other index to thirdMonth.
        if (position == 0)
            selector.listener.onPageSelected(selector.firstMonth);
        else if (position == 1)
            selector.listener.onPageSelected(selector.secondMonth);
        else
            selector.listener.onPageSelected(selector.thirdMonth);
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
