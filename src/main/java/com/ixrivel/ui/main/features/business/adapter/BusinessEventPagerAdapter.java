/*
 * Backs a four-tab pager whose FILTERS and TITLES arrays run in parallel, so tab i uses filter
 * FILTERS[i] and title TITLES[i]. getItem builds a fresh page fragment from these, choosing the
 * business-scoped factory only when a businessId is given.
 */
package com.ixrivel.ui.main.features.business.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;

import com.ixrivel.R;
import com.ixrivel.ui.main.features.business.BusinessEventPageFragment;

/**
 * The tabs of BusinessEventListFragment: one BusinessEventPageFragment per review filter
 * ("0" all, "1" under review, "2" approved, "3" rejected). An empty businessId lists the signed-in
 * business's own events.
 */
public class BusinessEventPagerAdapter extends FragmentPagerAdapter {
    /**
     * Both arrays must keep the same length and order. getCount uses FILTERS.length, so an extra
     * filter without a title would fail in getPageTitle.
     */
    private static final String[] FILTERS = {"0", "1", "2", "3"};
    private static final int[] TITLES = {R.string.business_all, R.string.business_event_under_review,
            R.string.business_event_approved, R.string.business_audit_fail};

    private final Context context;
    private final String businessId;

    public BusinessEventPagerAdapter(Context context, FragmentManager fm, String businessId) {
        super(fm);
        this.context = context;
        this.businessId = businessId;
    }

    @Override
    public Fragment getItem(int position) {
        // TextUtils.isEmpty treats both null and "" as empty; for example, null at position 2
        // gives newFilterInstance("2").
        return TextUtils.isEmpty(businessId) ? BusinessEventPageFragment.newFilterInstance(FILTERS[position])
                : BusinessEventPageFragment.newBusinessInstance(FILTERS[position], businessId);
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
