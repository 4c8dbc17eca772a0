package com.ixrivel.ui.view;

import android.support.v4.view.ViewPager;

/**
 * Measures the pager again when another page is selected, so its height follows that page.
 */
class AutofitPageListener extends ViewPager.SimpleOnPageChangeListener {
    final AutofitViewPager pager;

    AutofitPageListener(AutofitViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void onPageSelected(int position) {
        pager.requestLayout();
    }
}
