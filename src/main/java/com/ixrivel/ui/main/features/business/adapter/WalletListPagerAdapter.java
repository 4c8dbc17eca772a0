/*
 * Supplies a ViewPager with three BusinessWalletPageFragment pages, each built only from its
 * filter string, with tab titles from string resources.
 */
package com.ixrivel.ui.main.features.business.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ixrivel.R;
import com.ixrivel.ui.main.features.business.BusinessWalletPageFragment;

/**
 * The tabs of BusinessWalletListFragment: one BusinessWalletPageFragment per record filter ("" all, "1" income, "2" spending).
 */
public class WalletListPagerAdapter extends FragmentPagerAdapter {
    /**
     * FILTERS and TITLES are parallel by index, so they must stay the same length. The first
     * filter is the empty string, paired with the first title.
     */
    private static final String[] FILTERS = {"", "1", "2"};
    private static final int[] TITLES = {R.string.business_all, R.string.business_income, R.string.business_spending};

    private final Context context;
    private final String filter;

    public WalletListPagerAdapter(Context context, FragmentManager fm, String filter) {
        super(fm);
        this.context = context;
        this.filter = filter;
    }

    @Override
    public Fragment getItem(int position) {
        // Called only for a position with no fragment yet in the FragmentManager, so each page is
        // built once.
        return BusinessWalletPageFragment.newInstance(FILTERS[position]);
    }

    @Override
    public int getCount() {
        return FILTERS.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(TITLES[position]);
    }
}
