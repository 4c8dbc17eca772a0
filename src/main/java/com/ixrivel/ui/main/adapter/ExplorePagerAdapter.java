/*
 * Supplies the explore tab's two pages from the responses the host stores in the public fields.
 * getItem hands each newly made page the response held at that moment. instantiateItem keeps the
 * fragment the pager actually shows, which may be one the fragment manager restored rather than a
 * new one. The two getters copy the latest response onto that kept fragment before returning it,
 * so a caller that sets a field and then calls the getter makes the page see the new data.
 */
package com.ixrivel.ui.main.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.ixrivel.R;
import com.ixrivel.model.api.response.ListEventsResponse;
import com.ixrivel.model.api.response.ListFeaturedEventsResponse;
import com.ixrivel.ui.main.features.explore.main.all_event.AllEventFragment;
import com.ixrivel.ui.main.features.explore.main.featured_event.FeaturedEventFragment;

/**
 * The two pages of the explore tab: featured events, then all events. The page fragments always
 * hold the adapter's current responses.
 */
public class ExplorePagerAdapter extends FragmentPagerAdapter {

    /**
     * Read only by getItem and the getters; assigning a field alone does not reach a page that
     * already exists.
     */
    public ListEventsResponse eventsResponse;
    public ListFeaturedEventsResponse featuredResponse;
    private final Context context;
    private FeaturedEventFragment featuredFragment;
    private AllEventFragment eventsFragment;

    public ExplorePagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 is the featured page; every other position, here only 1, is the all-events
        // page.
        if (position == 0) {
            FeaturedEventFragment fragment = FeaturedEventFragment.newInstance();
            fragment.response = featuredResponse;
            return fragment;
        }
        AllEventFragment fragment = AllEventFragment.newInstance();
        fragment.response = eventsResponse;
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass returns the fragment the manager already holds for this position when
        // there is one, so references taken in getItem alone would miss restored pages.
        Object fragment = super.instantiateItem(container, position);
        if (fragment instanceof FeaturedEventFragment) {
            featuredFragment = (FeaturedEventFragment) fragment;
        } else if (fragment instanceof AllEventFragment) {
            eventsFragment = (AllEventFragment) fragment;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(position == 0 ? R.string.explore_tab_featured : R.string.explore_tab_all_events);
    }

    public FeaturedEventFragment getFeaturedFragment() {
        // Null until the pager has instantiated page 0, and the caller then gets null.
        if (featuredFragment != null) {
            featuredFragment.response = featuredResponse;
        }
        return featuredFragment;
    }

    public AllEventFragment getEventsFragment() {
        if (eventsFragment != null) {
            eventsFragment.response = eventsResponse;
        }
        return eventsFragment;
    }
}
