/*
 * Hosts a calendar child fragment and routes taps and bus messages to it. onCreateView registers
 * on the default EventBus, binds views, swaps a new CalendarEventFragment into the R.id.fragment
 * container, wires the click listeners, reads the optional start_datetime argument, then calls
 * initListeners. The child's scheme callback either jumps to that start date or refreshes events.
 * Bus message types 2 and 3 reload or select dates, and any other type rewrites the month title;
 * onDestroy unregisters from the bus.
 */
package com.ixrivel.ui.main.features.event.calendarview_event;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.GuideHelper;
import com.ixrivel.helper.util.DateFormatter;
import com.ixrivel.helper.util.DateUtil;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.ui.main.features.event.CreateNewEventAndToDoFragment;
import com.ixrivel.ui.main.features.event.EventFilterFragment;
import com.ixrivel.view.topbar.BusinessTopBarView;
import com.ixrivel.view.topbar.OnSearchCloseListener;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CalendarActivityFragment extends BaseFragment implements View.OnClickListener {


    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.iv_filter)
    ImageView iv_filter;

    @BindView(R.id.add_iv)
    ImageView add_iv;

    @BindView(R.id.tv_month_day)
    TextView tv_month_day;
    @BindView(R.id.fab_event_add)
    FloatingActionButton fab_event_add;

    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.view_search_topbar)
    BusinessTopBarView view_search_topbar;

    @BindView(R.id.tv_current_day)
    TextView mTextCurrentDay;

    /**
     * Created fresh on each onCreateView; initListeners, the click handlers and the bus handler
     * all act on it, so it must be set before any of them run.
     */
    CalendarEventFragment calendarFragment;
    Unbinder unbinder;
    /**
     * Raw start_datetime argument; when null or empty, the scheme callback refreshes events
     * instead of selecting a date.
     */
    String startDatetime;

    /**
     * Stores startDatetime under the key start_datetime, which onCreateView reads back.
     */
    public static Fragment newInstance(String startDatetime) {
        CalendarActivityFragment fragment = new CalendarActivityFragment();
        Bundle args = new Bundle();
        args.putString("start_datetime", startDatetime);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_calendar_activity, container, false);
        // Guarded so that a second onCreateView on the same instance does not register twice,
        // which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        unbinder = ButterKnife.bind(this, view);
        calendarFragment = new CalendarEventFragment();
        // Uses the activity's fragment manager rather than a child manager, so the calendar is
        // placed in the activity-level container R.id.fragment.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragment, calendarFragment).commit();


        fab_event_add.setOnClickListener(this);
        tv_month_day.setOnClickListener(this);
        iv_search.setOnClickListener(this);
        iv_filter.setOnClickListener(this);
        mTextCurrentDay.setOnClickListener(this);
        add_iv.setOnClickListener(this);

        // Read before initListeners so the scheme callback can see it; this relies on arguments
        // having been set, as newInstance does.
        startDatetime = getArguments().getString("start_datetime");
        initListeners();
        return view;
    }


    /**
     * -----------------------
     * 日历状态变化监听事件
     */
    private void initListeners() {


        view_search_topbar.setTopBarSearchOnCloseListener(new OnSearchCloseListener() {
            @Override
            public void onSearchClose() {
                ll_search.setVisibility(android.view.View.GONE);
            }
        });

        // Any exception while installing the callback is printed and swallowed, and the calendar
        // is left without the callback.
        try {
            // The callback runs whenever the child fires it and reads startDatetime at that
            // moment; the parsed date is formatted as yyyy-MM-dd and split on '-', so the three
            // parts are year, month and day as integers for selectDate.
            calendarFragment.setSchemeListener(() -> {
                if (!TextUtils.isEmpty(startDatetime)) {
                    String[] time = DateFormatter.format(DateUtil.parseDateTime(startDatetime), "yyyy-MM-dd").split("-");
                    calendarFragment.selectDate(Integer.parseInt(time[0]), Integer.parseInt(time[1]), Integer.parseInt(time[2]));
                } else {
                    calendarFragment.refreshEvents();
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showSearchBar() {
        ll_search.setVisibility(android.view.View.VISIBLE);
        view_search_topbar.removeSearchMargin();
        view_search_topbar.expandSearch();
        // Stops the window from resizing when the keyboard opens for the expanded search field.
        getHostActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }

    /**
     * Delivered on the main thread so that the handler can update views and the child fragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventeBusMessa(CalendarEventMessage message) {

        // Type 2 reloads the visible month. Type 3 parses message.getDate() the same way as the
        // start date, then selects and loads that day. Every other type is treated as a month
        // change and uses the year and month from getCalendar.
        if (message.getType() == 2) {
            calendarFragment.reloadCurrentMonth();
        } else if (message.getType() == 3) {

            String[] time = DateFormatter.format(DateUtil.parseDateTime(message.getDate()), "yyyy-MM-dd").split("-");
            calendarFragment.selectDateAndLoad(Integer.parseInt(time[0]), Integer.parseInt(time[1]), Integer.parseInt(time[2]));
        } else {
            // Year and month are joined as year-month and parsed with yyyy-MM, so the title
            // follows the calendar's current month.
            tv_month_day.setText(DateUtil.formatMonthTitle(DateFields.parseDate(message.getCalendar().getYear() + "-" + message.getCalendar().getMonth(), "yyyy-MM")));
        }
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.fab_event_add:
                // Opens the creation screen seeded with the current time; 2 is passed to
                // FragmentNavigator.open unchanged.
                FragmentNavigator.open(getActivity(), CreateNewEventAndToDoFragment.newInstance(new Date(System
                        .currentTimeMillis())), 2);

                break;

            case R.id.tv_month_day:
                calendarFragment.toggleCalendar();
                break;

            case R.id.tv_current_day:
                calendarFragment.resetToToday();
                break;

            case R.id.iv_search:
                showSearchBar();
                break;
            case R.id.iv_filter:
                Fragment eventFilterFragment = EventFilterFragment.newInstance();
                // Registers this fragment as the target with request code 100, so the filter
                // screen can reach it through getTargetFragment.
                eventFilterFragment.setTargetFragment(this, 100);
                FragmentNavigator.open(getActivity(), eventFilterFragment, 2);
                break;


            // Opens the same creation screen as the floating button, but goes through
            // getBaseActivity and prints and swallows any exception.
            case R.id.add_iv:

                try {
                    FragmentNavigator.open(getBaseActivity(), CreateNewEventAndToDoFragment.newInstance(new Date(System
                            .currentTimeMillis())), 2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded registration in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    public void showGuide() {
        // Anchors the guide on the add button, so the views must already be bound.
        GuideHelper.getInstance().show(getBaseActivity(), fab_event_add);
    }


}
