package com.ixrivel.ui.main.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ixrivel.R;
import com.ixrivel.ui.main.features.more.ticket.MoreMyTicketsFragment;

/**
 * The tabs of the user's tickets (MoreMyTicketsPagerFragment): the upcoming (unused, filter "1")
 * and the past ones ("2"), with the counts that arrive over EventBus; an order id narrows both to
 * that order.
 */
public class TicketPagerAdapter extends FragmentPagerAdapter {
    private static final String[] FILTERS = {"1", "2"};
    private static final int[] TITLES = {R.string.business_ticket_upcoming, R.string.business_ticket_past};

    private final Context context;
    private final String orderId;
    private int upcomingCount;
    private int pastCount;

    public TicketPagerAdapter(Context context, FragmentManager fm, String orderId) {
        super(fm);
        this.context = context;
        this.orderId = orderId;
    }

    public void setUpcomingCount(int upcomingCount) {
        this.upcomingCount = upcomingCount;
    }

    public void setPastCount(int pastCount) {
        this.pastCount = pastCount;
    }

    @Override
    public Fragment getItem(int position) {
        return MoreMyTicketsFragment.newInstance(FILTERS[position], orderId);
    }

    @Override
    public int getCount() {
        return FILTERS.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        int count = position == 0 ? upcomingCount : pastCount;
        String title = context.getString(TITLES[position]);
        return count > 0 ? title + " (" + count + ")" : title;
    }
}
