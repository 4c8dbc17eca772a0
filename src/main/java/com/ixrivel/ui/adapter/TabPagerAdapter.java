/*
 * Pages fragments taken from a list that callers fill directly, and gives fixed string-resource
 * titles to positions 0 through 4. Pages leaving the window are hidden through the activity's
 * support fragment manager instead of going through the base class teardown. On instantiation the
 * fragment is shown again, so paging back reveals it. Each hide or show is committed in its own
 * transaction.
 */
package com.ixrivel.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.ixrivel.R;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Package-visible and filled from outside; getCount and getItem read it directly, so fragments
     * must be added before the pager uses this adapter.
     */
    List<Fragment> fragments = new ArrayList<>();
    private int pageIndex = 0;
    private FragmentActivity activity;

    private int selectedIndex = 0;

    public TabPagerAdapter(FragmentActivity activity, FragmentManager fm, String title) {
        super(fm);
        this.activity = activity;
    }

    public FragmentActivity getActivity() {
        return this.activity;
    }

    public void setPageIndex(int index) {
        this.pageIndex = index;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // super.destroyItem is not called, so the base adapter's own removal and state saving are
        // skipped and the fragment is only hidden. This relies on the list still holding the same
        // fragment at this position.
        Fragment fragment = fragments.get(position);
        getActivity().getSupportFragmentManager().beginTransaction().hide(fragment).commit();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions outside 0 to 4 get an empty title.
        String title = "";
        switch (position) {
            case 0:
                title = activity.getString(R.string.business_all);
                break;
            case 1:
                title = activity.getString(R.string.new_wait_start);
                break;
            case 2:
                title = activity.getString(R.string.order_status_payment_not_settled);
                break;
            case 3:
                title = activity.getString(R.string.new_wait_comment);
                break;
            case 4:
                title = activity.getString(R.string.new_back_tickets);
                break;

            default:
                break;
        }
        return title;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The base class supplies the fragment, and then it is shown again in case an earlier
        // destroyItem hid it.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        getActivity().getSupportFragmentManager().beginTransaction().show(fragment).commit();
        return fragment;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
}
