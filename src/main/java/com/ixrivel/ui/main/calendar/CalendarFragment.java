/*
 * Puts the shared events calendar, with its RSVP option off, into a page of its own and sets the
 * top bar's title.
 */
package com.ixrivel.ui.main.calendar;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.ui.main.features.event.calendarview_event.CalendarEventFragment;
import com.ixrivel.view.topbar.BusinessTopBarView;

/** The More hub's calendar: the events calendar on a page of its own, under a top bar. */
public class CalendarFragment extends BaseFragment {

    public static Fragment newInstance() {
        return new CalendarFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_calendar_page, container, false);
        ((BusinessTopBarView) view.findViewById(R.id.view_topbar)).setTitle(getString(R.string.more_calendar_title));
        // After a configuration change or a restore, the child manager already holds the calendar
        // it re-created. Adding another here would stack a second copy in the frame.
        if (getChildFragmentManager().findFragmentById(R.id.fl_calendar) == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.fl_calendar, CalendarEventFragment.newInstanceRsvp(false))
                    .commit();
        }
        return view;
    }
}
