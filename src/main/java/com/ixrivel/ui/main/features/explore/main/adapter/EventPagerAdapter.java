/*
 * Builds a pager of one city's events: each position picks a module code and a title resource at
 * the same index. Each page is a CityEventItemFragment made with the tag, city and title given at
 * construction, and page titles are read from the activity's resources.
 */
package com.ixrivel.ui.main.features.explore.main.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.ui.main.features.explore.main.CityEventItemFragment;

/**
 * The pages of a city's events: one CityEventItemFragment per module ("1" attraction tickets,
 * "2" in-depth tours, "3" special experiences), each for the same tag and city.
 */
public class EventPagerAdapter extends FragmentPagerAdapter {

    /**
     * MODULES and TITLES are read at the same index, and getCount follows MODULES, so both arrays
     * must keep the same length.
     */
    static final String[] MODULES = {"1", "2", "3"};
    static final int[] TITLES = {R.string.city_event_module_tickets, R.string.city_event_module_tours, R.string.city_event_module_experiences};

    BaseActivity activity;
    String tagId, cityId, title;

    public EventPagerAdapter(BaseActivity activity, FragmentManager fm, String tagId, String cityId, String title) {
        super(fm);
        this.activity = activity;
        this.tagId = tagId;
        this.cityId = cityId;
        this.title = title;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter asks for a page only when none exists yet for that position, so
        // every page keeps the tag and city this adapter was built with.
        return CityEventItemFragment.newInstance(tagId, cityId, MODULES[position], title);
    }

    @Override
    public int getCount() {
        return MODULES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return activity.getString(TITLES[position]);
    }
}
