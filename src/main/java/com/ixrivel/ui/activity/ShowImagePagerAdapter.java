/*
 * Pages through the prepared image views in ShowImageActivity.images, adding a page's view to the
 * ViewPager when the page is created and removing it when the page is destroyed.
 */
package com.ixrivel.ui.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

class ShowImagePagerAdapter extends PagerAdapter {
    final ShowImageActivity activity;

    public void destroyItem(View view, int i, Object obj) {
        ((ViewPager)view).removeView(activity.images.get(i));
    }

    public int getCount() {
        // The count follows the list's size at each call.
        return activity.images.size();
    }

    public Object instantiateItem(View view, int i) {
        ((ViewPager)view).addView(activity.images.get(i));
        // The view itself serves as the page key.
        return activity.images.get(i);
    }

    public boolean isViewFromObject(View view, Object obj) {
        // Matching is by identity, and it works because instantiateItem returns the view it added.
        return view == obj;
    }

    ShowImagePagerAdapter(ShowImageActivity showimageactivity) {
        super();
        activity = showimageactivity;
    }
}
