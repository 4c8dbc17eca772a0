package com.ixrivel.ui.main;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.ixrivel.ui.main.tab.ActivitiesFragment;
import com.ixrivel.ui.main.tab.MainTabFragment;

/**
 * The five tabs of MainActivity, in the order of its bottom menu's pages: 0 explore, 1 chat,
 * 2 activity, 3 more, 4 events calendar. Each page is a tab container holding its feature's root
 * screen.
 */
public class MainPagerAdapter extends FragmentPagerAdapter {
    static final String[] ROOTS = {
            "com.ixrivel.ui.main.features.explore.main.ExploreMainFragment",
            "com.ixrivel.ui.main.features.chat.ChatFragment",
            "com.ixrivel.ui.main.features.activity.ActivityMainFragment",
            "com.ixrivel.ui.main.features.more.MoreMainFragment",
            "com.ixrivel.ui.main.features.event.main.EventFragment"
    };

    private final SparseArray<Fragment> fragments = new SparseArray<>();

    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return position == 2 ? ActivitiesFragment.newInstance(ROOTS[position]) : MainTabFragment.newInstance(ROOTS[position]);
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

    /** The tab container at this page, or null before the pager has made it. */
    public Fragment getFragment(int position) {
        return fragments.get(position);
    }
}
