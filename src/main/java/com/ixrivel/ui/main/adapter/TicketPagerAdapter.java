/*
 * Makes the two ticket pages, each a MoreMyTicketsFragment given a filter and the order id, and
 * titles the tabs with counts the host sets. Both counts start at 0 and are read only in
 * getPageTitle, so a new count shows once the tabs read their titles again.
 */
package com.ixrivel.ui.main.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.ixrivel.R;
import com.ixrivel.ui.main.features.more.ticket.MoreMyTicketsFragment;

/** "My tickets": the upcoming tickets (filter "1") and the past ones ("2"), of one order when orderId is set; tabs show the counts. */
public class TicketPagerAdapter extends FragmentStatePagerAdapter {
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
        return MoreMyTicketsFragment.newInstance(position == 0 ? "1" : "2", orderId);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The count fills the resource's format argument; a count that was never set shows as 0.
        return position == 0 ? context.getString(R.string.more_my_tickets_upcoming, upcomingCount)
                : context.getString(R.string.more_my_tickets_past, pastCount);
    }
}
