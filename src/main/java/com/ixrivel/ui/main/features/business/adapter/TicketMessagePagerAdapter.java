/*
 * Supplies a ViewPager with a fixed set of pages. Each page is a TicketMessageFragment built for
 * the same event id but a different filter, with its tab title taken from string resources.
 */
package com.ixrivel.ui.main.features.business.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ixrivel.R;
import com.ixrivel.ui.main.features.business.TicketMessageFragment;

/**
 * The tabs of BusinessTicketMessageFragment: one TicketMessageFragment per ticket filter of the event ("0" sold, "1" checked in, "2" not checked in, "3" refunded).
 */
public class TicketMessagePagerAdapter extends FragmentPagerAdapter {
    /**
     * FILTERS and TITLES are parallel: index i gives page i both its filter and its title, so the
     * two arrays must stay the same length. The page count comes from FILTERS.
     */
    private static final String[] FILTERS = {"0", "1", "2", "3"};
    private static final int[] TITLES = {R.string.business_money_tab_sold, R.string.business_money_tab_checked,
            R.string.business_money_tab_unchecked, R.string.business_money_tab_returned};

    private final Context context;
    private final String activitiesId;

    public TicketMessagePagerAdapter(Context context, FragmentManager fm, String activitiesId) {
        super(fm);
        this.context = context;
        this.activitiesId = activitiesId;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when the FragmentManager holds no fragment yet for
        // the position, so each page is built once and then reused.
        return TicketMessageFragment.newInstance(FILTERS[position], activitiesId);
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
