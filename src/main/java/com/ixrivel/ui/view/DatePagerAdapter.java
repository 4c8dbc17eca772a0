/*
 * Pages through the selector's prebuilt pageViews list, reusing the same view objects instead of
 * creating new ones.
 */
package com.ixrivel.ui.view;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class DatePagerAdapter extends PagerAdapter {
    final DateSelecorView selector;

    DatePagerAdapter(DateSelecorView selector) {
        this.selector = selector;
    }

    @Override
    public int getCount() {
        return selector.pageViews.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The stored view is added as it is and gets its position as its id, so page 2 gets id 2.
        // The view itself serves as the page key.
        container.addView((View) selector.pageViews.get(position));
        ((View) selector.pageViews.get(position)).setId(position);
        return selector.pageViews.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // This only detaches the view. It stays in pageViews and is added again later.
        container.removeView((View) selector.pageViews.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This matches because instantiateItem returns the view itself as the key.
        return view == object;
    }
}
