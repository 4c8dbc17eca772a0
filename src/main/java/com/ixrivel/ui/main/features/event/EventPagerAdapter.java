/*
 * Feeds a FragmentPagerAdapter from a given list of fragments, where page i is element i of the
 * list.
 */
package com.ixrivel.ui.main.features.event;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * The pages of the create page: the given fragments, in order.
 */
public class EventPagerAdapter extends FragmentPagerAdapter {

    private final ArrayList<Fragment> fragments;

    public EventPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        // Keeps the caller's list itself rather than a copy, so getCount reads its current size.
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Position must lie in 0..size-1; ArrayList throws otherwise.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
