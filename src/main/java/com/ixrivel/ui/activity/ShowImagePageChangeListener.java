/*
 * Updates ShowImageActivity whenever the image pager settles on a new page.
 */
package com.ixrivel.ui.activity;

import android.support.v4.view.ViewPager;

/**
 * Keeps the "n/total" counter of ShowImageActivity on the page shown.
 */
class ShowImagePageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final ShowImageActivity activity;

    ShowImagePageChangeListener(ShowImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // The page index is stored on the activity before the counter text is built.
        activity.position = position;
        // Positions are zero-based, so page 0 of 5 images reads 1/5.
        activity.tv_number.setText((position + 1) + "/" + activity.images.size());
    }
}
