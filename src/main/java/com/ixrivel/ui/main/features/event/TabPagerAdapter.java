/*
 * Backs the guest list's tabbed pager with two parallel lists, one of fragments and one of titles,
 * which addFragment keeps in step. Tabs appear in the order they were added, and the two lookups
 * scan that order for the first fragment of a given type.
 */
package com.ixrivel.ui.main.features.event;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ixrivel.ui.main.features.activity.detail.request.list.ActivityRequestListFragment;

import java.util.ArrayList;

/**
 * The guest list's tabs: fragments added with their titles, in order.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {

    private final ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Titles share indices with fragments; getPageTitle relies on both lists growing together.
     */
    private final ArrayList<String> titles = new ArrayList<>();

    public TabPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    /** The requesting tab, or null when the list has none. */
    public ActivityRequestListFragment getRequestListFragment() {
        // Linear scan; if there are several request tabs, the first one added wins.
        for (Fragment fragment : fragments) {
            if (fragment instanceof ActivityRequestListFragment) return (ActivityRequestListFragment) fragment;
        }
        return null;
    }

    /** The first guest tab (going). */
    public UserListFragment getUserListFragment() {
        // Returns the first UserListFragment added, or null when none was added.
        for (Fragment fragment : fragments) {
            if (fragment instanceof UserListFragment) return (UserListFragment) fragment;
        }
        return null;
    }
}
