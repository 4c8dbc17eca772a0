/*
 * Builds one pager page per poll date, each from the full date list plus its own index, and hands
 * every page, new or restored, a reference back to this adapter. Pages read the navigation
 * listener from the adapter only when an arrow is clicked, so the listener may be set before or
 * after the pages exist.
 */
package com.ixrivel.ui.main.features.more.polling.voted_list;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.ixrivel.model.PollingDate;
import com.ixrivel.model.api.response.PollingInfo;

import java.util.ArrayList;

/** One page per poll date, listing who picked it; pages move the pager through the navigation listener. */
public class PollingDatePagerAdapter extends FragmentStatePagerAdapter {
    private final ArrayList<PollingDate> dates;
    private final boolean showMakeEvent;
    private final PollingInfo pollingInfo;
    /**
     * Stays null until setNavigationListener is called, and until then arrow clicks do nothing.
     */
    private PollingDateNavigationListener navigationListener;

    public PollingDatePagerAdapter(FragmentManager fm, ArrayList<PollingDate> dates, boolean showMakeEvent, PollingInfo pollingInfo) {
        super(fm);
        // A null list becomes empty, so getCount returns 0 and no page is built.
        this.dates = dates == null ? new ArrayList<PollingDate>() : dates;
        this.showMakeEvent = showMakeEvent;
        this.pollingInfo = pollingInfo;
    }

    public void setNavigationListener(PollingDateNavigationListener navigationListener) {
        this.navigationListener = navigationListener;
    }

    PollingDateNavigationListener getNavigationListener() {
        return navigationListener;
    }

    @Override
    public Fragment getItem(int position) {
        // Every page gets the same list. With three dates, position 1 is the middle page and shows
        // both arrows.
        PollingVotedDateFragment page = PollingVotedDateFragment.newInstance(dates, position, showMakeEvent, pollingInfo);
        page.setAdapter(this);
        return page;
    }

    /** Pages restored from saved state skip getItem, so each page is handed this adapter here too. */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PollingVotedDateFragment page = (PollingVotedDateFragment) super.instantiateItem(container, position);
        page.setAdapter(this);
        return page;
    }

    @Override
    public int getCount() {
        return dates.size();
    }
}
