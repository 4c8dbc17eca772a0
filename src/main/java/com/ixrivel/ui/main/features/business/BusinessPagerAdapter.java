package com.ixrivel.ui.main.features.business;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.ixrivel.ui.main.tab.MainTabFragment;

/**
 * The two tabs of BusinessMainActivity's bottom bar: 0 my events, 1 my business. Each page is a tab
 * container holding the tab's root screen and the screens opened from it.
 */
class BusinessPagerAdapter extends FragmentPagerAdapter {
    private static final String[] ROOTS = {
            BusinessEventListFragment.class.getName(),
            BusinessMoreFragment.class.getName()
    };

    private final SparseArray<Fragment> fragments = new SparseArray<>();

    BusinessPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return MainTabFragment.newInstance(ROOTS[position]);
    }

    @Override
    public int getCount() {
        return ROOTS.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.put(position, fragment);
        return fragment;
    }

    Fragment getFragment(int position) {
        return fragments.get(position);
    }
}
