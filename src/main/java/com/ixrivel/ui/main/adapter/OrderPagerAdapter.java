package com.ixrivel.ui.main.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ixrivel.R;
import com.ixrivel.ui.main.features.business.BusinessOrderFragment;

/**
 * The tabs of the user's ticket orders (MoreMyOrderPagerFragment): all orders, those to pay
 * (order_status "1") and the paid ones ("2"); the counts that arrive over EventBus follow the
 * titles of the last two.
 */
public class OrderPagerAdapter extends FragmentPagerAdapter {
    private static final String[] STATUSES = {"", "1", "2"};
    private static final int[] TITLES = {R.string.business_all, R.string.new_to_pay, R.string.new_had_comp};

    private final Context context;
    private final String orderId;
    private int upcomingCount;
    private int pastCount;

    public OrderPagerAdapter(Context context, FragmentManager fm, String orderId) {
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
        return BusinessOrderFragment.newInstance(STATUSES[position]);
    }

    @Override
    public int getCount() {
        return STATUSES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title = context.getString(TITLES[position]);
        if (position == 1 && upcomingCount > 0) return title + " (" + upcomingCount + ")";
        if (position == 2 && pastCount > 0) return title + " (" + pastCount + ")";
        return title;
    }
}
