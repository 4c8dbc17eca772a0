/*
 * Feeds a ViewPager two BaseTicketsFragment pages, each built only from its filter string, with
 * tab titles from string resources.
 */
package com.ixrivel.ui.main.features.business.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ixrivel.R;
import com.ixrivel.ui.main.features.business.BaseTicketsFragment;

/**
 * The tabs of BackTicketsDealListFragment: the events with refund requests to decide ("0") and with decided ones ("1").
 */
public class TicketTabPagerAdapter extends FragmentPagerAdapter {
    /**
     * FILTERS and TITLES are parallel by index and must stay the same length; getCount uses
     * FILTERS.
     */
    private static final String[] FILTERS = {"0", "1"};
    private static final int[] TITLES = {R.string.business_money_tab_refund_waiting, R.string.business_money_tab_refund_done};

    private final Context context;
    private final String orderId;

    public TicketTabPagerAdapter(Context context, FragmentManager fm, String orderId) {
        super(fm);
        this.context = context;
        this.orderId = orderId;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only for a position whose fragment does not exist yet in
        // the FragmentManager.
        return BaseTicketsFragment.newInstance(FILTERS[position]);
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
