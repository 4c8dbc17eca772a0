/*
 * Feeds a ViewPager from a fixed list of views built elsewhere, one page per view in list order.
 * Each view is added to the pager when its page is created and removed when the page is dropped.
 */
package com.ixrivel.ui.main.features.business.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pages of ready-made views, shown in list order (the two pages of the event creation form).
 */
public class BusinessPreviewPagerAdapter extends PagerAdapter {
    private final List<View> views;

    public BusinessPreviewPagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The view itself is returned as the page key, which is why isViewFromObject compares by
        // identity.
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
