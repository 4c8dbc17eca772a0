/*
 * Supplies the five main tabs as fragments and keeps a position-indexed map of the ones currently
 * instantiated. Callers reach a live tab through getFragment. Entries are added in instantiateItem
 * and dropped in destroyItem, so the map follows the pager's own lifecycle.
 */
package com.ixrivel.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.ixrivel.ui.fragment.FifthTabFragment;
import com.ixrivel.ui.fragment.FirstTabFragment;
import com.ixrivel.ui.fragment.FourthTabFragment;
import com.ixrivel.ui.fragment.SecondTabFragment;
import com.ixrivel.ui.fragment.ThirdTabFragment;

public class MainPagerAdapter extends FragmentPagerAdapter {

    private SparseArray<Fragment> fragments = new SparseArray<>();

    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Returns null for a position whose fragment is not currently instantiated.
     */
    public Fragment getFragment(int position){
        return fragments.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 1:
                return SecondTabFragment.newInstance();
            case 2:
                return ThirdTabFragment.newInstance();
            case 3:
                return FourthTabFragment.newInstance();
            case 0:
                return FirstTabFragment.newInstance();
            case 4:
                return FifthTabFragment.newInstance();
        }
        // Positions outside 0 to 4 get null; getCount keeps the pager within that range.
        return null;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass may hand back a fragment it already holds instead of calling getItem, so
        // caching here also records that reused instance.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.put(position,fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        return 5;
    }
}
