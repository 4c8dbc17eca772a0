/*
 * Builds the organizer page's three tabs from the business info and the two event lists passed in.
 * getItem gives each new page the data held at that moment: page 0 gets the info and both lists,
 * pages 1 and 2 only the info. instantiateItem keeps whichever events page the pager shows, new or
 * restored, so the host can reach it through getEventFragment. The public lists can be replaced
 * later, but the adapter does not push a replaced list to a page already made.
 */
package com.ixrivel.ui.main.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.ixrivel.R;
import com.ixrivel.model.api.BusinessInfo;
import com.ixrivel.model.api.response.ListEventsResponse;
import com.ixrivel.ui.main.features.explore.details.organizer.OrganizerDetailsAboutFragment;
import com.ixrivel.ui.main.features.explore.details.organizer.OrganizerDetailsInfoFragment;
import com.ixrivel.ui.main.features.explore.details.organizer.event.OrganizerDetailsEventFragment;

/**
 * The organizer page's tabs: its events, about, and contact info.
 */
public class OrganizerPagerAdapter extends FragmentPagerAdapter {

    /**
     * upcomingEvents also acts as the load flag: while it is null, getCount reports no pages at
     * all.
     */
    public ListEventsResponse upcomingEvents, pastEvents;
    private final Context context;
    private final BusinessInfo businessInfo;
    private OrganizerDetailsEventFragment eventFragment;

    public OrganizerPagerAdapter(Context context, FragmentManager fm, BusinessInfo businessInfo,
                                 ListEventsResponse upcomingEvents, ListEventsResponse pastEvents) {
        super(fm);
        this.context = context;
        this.businessInfo = businessInfo;
        this.upcomingEvents = upcomingEvents;
        this.pastEvents = pastEvents;
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 is events and 1 is about; any other position falls through to the info page.
        if (position == 0) {
            OrganizerDetailsEventFragment fragment = new OrganizerDetailsEventFragment();
            fragment.businessInfo = businessInfo;
            fragment.upcomingEvents = upcomingEvents;
            fragment.pastEvents = pastEvents;
            return fragment;
        } else if (position == 1) {
            OrganizerDetailsAboutFragment fragment = new OrganizerDetailsAboutFragment();
            fragment.businessInfo = businessInfo;
            return fragment;
        }
        OrganizerDetailsInfoFragment fragment = new OrganizerDetailsInfoFragment();
        fragment.businessInfo = businessInfo;
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Only the events page is remembered; the about and info pages are not kept.
        Object fragment = super.instantiateItem(container, position);
        if (fragment instanceof OrganizerDetailsEventFragment) {
            eventFragment = (OrganizerDetailsEventFragment) fragment;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // the pages are made once the organizer's events have loaded
        return upcomingEvents == null ? 0 : 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Indexed by position, so the order must match getItem's. getCount gives 0 or 3, so
        // position stays within 0 to 2.
        int[] titles = {R.string.organizer_tab_events, R.string.organizer_tab_about, R.string.organizer_tab_info};
        return context.getString(titles[position]);
    }

    public OrganizerDetailsEventFragment getEventFragment() {
        // Null until page 0 has been instantiated, for instance while getCount is still 0.
        return eventFragment;
    }
}
