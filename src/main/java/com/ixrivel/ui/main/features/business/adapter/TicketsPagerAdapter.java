/*
 * Supplies a ViewPager with two BackTicketsDealFragment pages for one event. Each page is built
 * from its filter, the event id and two flags, and the second page's title can carry a count set
 * from outside.
 */
package com.ixrivel.ui.main.features.business.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ixrivel.R;
import com.ixrivel.ui.main.features.business.BackTicketsDealFragment;

/**
 * The tabs of DealBackTicketsFragment: the event's refund requests to decide ("0", which may be decided) and those decided ("1").
 */
public class TicketsPagerAdapter extends FragmentPagerAdapter {
    /**
     * FILTERS and TITLES are parallel by index and must stay the same length; getCount uses
     * FILTERS.
     */
    private static final String[] FILTERS = {"0", "1"};
    private static final int[] TITLES = {R.string.business_money_tab_refund_waiting, R.string.business_money_tab_refund_done};

    private final Context context;
    private final String activitiesId;
    /**
     * Starts at 0, so no count appears in a title until the setter is called.
     */
    private int pastEventCount;

    public TicketsPagerAdapter(Context context, FragmentManager fm, String activitiesId) {
        super(fm);
        this.context = context;
        this.activitiesId = activitiesId;
    }

    /** The number shown with the decided tab's title (0 shows none). */
    public void setPastEventCount(int pastEventCount) {
        this.pastEventCount = pastEventCount;
    }

    @Override
    public Fragment getItem(int position) {
        // Every page gets the same event id and false. The last argument is true only for position
        // 0, the first page.
        return BackTicketsDealFragment.newInstance(FILTERS[position], activitiesId, false, position == 0);
    }

    @Override
    public int getCount() {
        return FILTERS.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Only position 1 can get the suffix, and only for a count above 0. A count of 3 yields
        // the resource title followed by " (3)". The suffix shows in titles read after the setter
        // is called.
        return context.getString(TITLES[position]) + (position == 1 && pastEventCount > 0 ? " (" + pastEventCount + ")" : "");
    }
}
