/*
 * Shows the ticket history as two pages of MoreMyTicketsHistoryFragment that differ only in the
 * history type each is made with, under fixed tab titles in the same order.
 */
package com.ixrivel.ui.main.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.ixrivel.R;
import com.ixrivel.ui.main.features.more.ticket.history.MoreMyTicketsHistoryFragment;

/** The ticket history: the purchases (history type 1) and the transfers (type 2). */
public class TicketHistoryPagerAdapter extends FragmentStatePagerAdapter {
    private final Context context;

    public TicketHistoryPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        // Types count from 1: page 0 asks for type 1 and page 1 for type 2.
        return MoreMyTicketsHistoryFragment.newInstance(position + 1);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(position == 0 ? R.string.ticket_history_transactions : R.string.ticket_history_transfers);
    }
}
