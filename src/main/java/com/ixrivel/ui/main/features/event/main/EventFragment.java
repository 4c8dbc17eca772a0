/*
 * Shows a month calendar above a scrollable agenda list of calendar items and keeps the two in
 * step: selecting a day, paging months and scrolling the list each update the title and ask
 * EventPresenter for data. The presenter calls back through the EventContract.View methods
 * (showCalendarList, showCalendarDots, setLoadedRange, enableLoadMore, scrollToPosition) to fill
 * the adapter and the day dots. EventBus subscribers reload or patch the list when items are
 * created, changed, synced or removed elsewhere. The show-type list, the search keyword, the
 * load-more gate and the expanded flag are shared by all these paths and are passed into every
 * load. onCreateView must run first because it builds the presenter and binds the views, and
 * onActivityCreated then builds the calendar, list and search before the first load.
 */
package com.ixrivel.ui.main.features.event.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.prolificinteractive.materialcalendarview.format.ArrayWeekDayFormatter;
import com.ixrivel.R;
import com.ixrivel.base.BaseRootPageFragment;
import com.ixrivel.helper.UserSession;
import com.ixrivel.helper.OnItemClickListener;
import com.ixrivel.helper.util.RecyclerViewUtil;
import com.ixrivel.helper.util.DateUtil;
import com.ixrivel.helper.util.CalendarListUtil;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.helper.util.LogUtil;
import com.ixrivel.model.TwoDotSpan;
import com.ixrivel.model.api.CalendarListItem;
import com.ixrivel.model.event.AddObjectToEventItemListEvent;
import com.ixrivel.ui.main.features.event.calendarview_event.CalendarEventMessage;
import com.ixrivel.model.event.SyncCalendarOffEvent;
import com.ixrivel.model.event.SyncCalendarOnEvent;
import com.ixrivel.model.event.ToMyCalendarEvent;
import com.ixrivel.model.event.UpdateCalendarEventActivityEvent;
import com.ixrivel.model.event.UpdateCalendarToDoListEvent;
import com.ixrivel.ui.main.features.event.CreateNewEventAndToDoFragment;
import com.ixrivel.ui.main.features.event.EventFilterFragment;
import com.ixrivel.ui.main.features.event.SyncStateEvent;
import com.ixrivel.ui.main.features.event.main.list.ChildItemSelectionListener;
import com.ixrivel.ui.main.features.event.main.list.EventCalendarListRecyclerViewAdapter;
import com.ixrivel.view.EmptyViewRecyclerView;
import com.ixrivel.view.font.SourceSansTextView;
import com.ixrivel.view.topbar.OnSearchCloseListener;
import com.ixrivel.view.topbar.TopBarQueryListener;
import com.ixrivel.view.topbar.TopBarView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;

import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the view side of EventContract; the presenter created in onCreateView holds this
 * fragment and drives the list and dots through the overridden View methods.
 */
public class EventFragment extends BaseRootPageFragment implements EventContract.View {

    /**
     * Holds the ButterKnife binding made in onCreateView so onDestroyView can release the bound
     * views.
     */
    Unbinder unbinder;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.view_search_topbar)
    TopBarView view_search_topbar;
    @BindView(R.id.ll_recent_search)
    LinearLayout ll_recent_search;
    @BindView(R.id.rl_topBar)
    RelativeLayout rl_topBar;
    @BindView(R.id.ll_calendar_and_list)
    LinearLayout ll_calendar_and_list;
    @BindView(R.id.fab_event_add)
    FloatingActionButton fab_event_add;
    @BindView(R.id.rv_recent_search)
    RecyclerView rv_recent_search;
    @BindView(R.id.tv_today)
    SourceSansTextView tvToday;
    @BindView(R.id.view_calendar)
    MaterialCalendarView view_calendar;
    @BindView(R.id.rv_events)
    EmptyViewRecyclerView rv_events;
    @BindView(R.id.iv_filter)
    ImageView iv_filter;
    @BindView(R.id.view_empty_result)
    RelativeLayout view_empty_result;
    @BindView(R.id.tv_empty_btn)
    TextView tv_empty_btn;
    @BindView(R.id.tv_calendar_title)
    SourceSansTextView tv_calendar_title;
    /**
     * Created in onCreateView before any other method uses it, so every later call assumes it is
     * non-null.
     */
    private EventContract.Presenter presenter;

    /**
     * Gates paging so one edge scroll sends one page request; it is cleared when a request is sent
     * and set again by showCalendarList or enableLoadMore.
     */
    private boolean canLoadMore;
    /**
     * Starts as null, is set on a submitted search and becomes an empty string when search closes;
     * every load passes the current value.
     */
    private String searchKeyword;
    /**
     * Starts false and is flipped by the title tap or cleared by an upward swipe;
     * toggleCalendarExpanded reads it to decide which layout to apply.
     */
    private boolean isCalendarExpanded;
    private LinearLayoutManager layoutManager;
    /**
     * Last first-visible list index seen by onScrolled; it starts at 0, so the title changes only
     * when a different row reaches the top.
     */
    private int firstVisiblePosition;
    private EventCalendarListRecyclerViewAdapter adapter;
    /**
     * Used only as the amount the list scrolls back when the calendar hides; the shown code never
     * assigns it, so it stays 0.
     */
    int collapsedOffset;
    @BindView(R.id.ll_calendar_container)
    LinearLayout ll_calendar_container;
    /**
     * Type codes passed to the presenter and adapter on every load; onActivityResult replaces the
     * whole list with the filter screen's result.
     */
    private ArrayList<String> calendarListShowTypes = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_menu_event, container, false);
        // The presenter gets this fragment as its view before binding, but it must not touch the
        // bound views until ButterKnife.bind has run on the next line.
        presenter = new EventPresenter(this);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Stops setup when the fragment is no longer attached, so no listener or load is started
        // for a dead view.
        if (!isFragmentAlive())
            return;

        // Show types must be filled first because initCalendar passes them to loadMonthDots, and
        // initCalendarViews must create the adapter before getFirstItemDate and getLastItemDate
        // read it.
        initCalendarListShowTypes();
        initCalendarViews();
        initSearch();

        // First load, made while the adapter is still empty, so both date bounds are null; unlike
        // every other loadCalendarList call here it passes true as the last flag.
        presenter.loadCalendarList("2", null, null, "30", calendarListShowTypes,
                searchKeyword,
                null,
                getFirstItemDate(), getLastItemDate(), false, false, true);

        // Sets a static flag on FragmentNavigator once the first list request has been sent.
        FragmentNavigator.eventListLoaded = true;
    }

    private void initCalendar() {
        // Loads dots for the month containing now; paging later reloads them for the page that is
        // shown.
        presenter.loadMonthDots(new Date(), calendarListShowTypes);

        view_calendar.setWeekDayFormatter(new ArrayWeekDayFormatter(getResources().getTextArray(R.array.custom_weekdays)));
        view_calendar.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                // Compares the selected day's month with the page's month: with 15 March selected,
                // paging to April shows the April month title and paging back to March shows the
                // 15 March day title.
                Calendar selectedCal = Calendar.getInstance();
                Calendar currentCal = Calendar.getInstance();
                selectedCal.setTime(widget.getSelectedDate().getDate());
                currentCal.setTime(widget.getCurrentDate().getDate());
                if (
                        selectedCal.get(Calendar.YEAR) == currentCal.get(Calendar.YEAR)
                                &&
                                selectedCal.get(Calendar.MONTH) == currentCal.get(Calendar.MONTH)) {
                    tv_calendar_title.setText(DateUtil.formatDayTitle(selectedCal.getTime()));
                } else {
                    tv_calendar_title.setText(DateUtil.formatMonthTitle(currentCal.getTime()));
                }
                // Dots are per month, so each page change asks for that month's set.
                presenter.loadMonthDots(widget.getCurrentDate().getDate(), calendarListShowTypes);
            }
        });
        view_calendar.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                LogUtil.log("onDateSelected , date : " + widget.getSelectedDate().getDate());
                // Both the title and the presenter read the widget's selected date rather than the
                // date argument.
                final Date selectedDate = widget.getSelectedDate().getDate();
                tv_calendar_title.setText(DateUtil.formatDayTitle(selectedDate));
                // Passes the current items and their date bounds so the presenter can work out how
                // to bring the chosen day into the list.
                presenter.selectDate(widget.getSelectedDate(), adapter.getItems(),
                        calendarListShowTypes,
                        searchKeyword,
                        getFirstItemDate(), getLastItemDate());
            }
        });
        // Runs after both listeners are set, so the title and the selection start on today.
        selectToday();
    }

    private void initCalendarListShowTypes() {
        // Clearing first means a repeated call leaves exactly the four codes instead of adding
        // duplicates.
        calendarListShowTypes.clear();
        calendarListShowTypes.add("1");
        calendarListShowTypes.add("2");
        calendarListShowTypes.add("3");
        calendarListShowTypes.add("4");
    }

    private void selectToday() {
        Calendar now = Calendar.getInstance();
        // Sets both the selection and the visible page, so the calendar moves to today's month as
        // well as highlighting the day.
        view_calendar.setSelectedDate(now);
        view_calendar.setCurrentDate(now);
        tv_calendar_title.setText(DateUtil.formatDayTitle(now.getTime()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView; ButterKnife sets the bound fields to null,
        // which is why updateCalendarListOnUi checks view_calendar.
        unbinder.unbind();
    }

    @Override
    public boolean isRootPage() {
        return true;
    }

    @Override
    public void showCalendarList(ArrayList<CalendarListItem> pagination, String loadMode, int requestedDay, boolean isSelectNearDate, boolean isSync, boolean isSelectFirstItem) {
        // The title follows the first returned item only when the page is non-empty; an empty or
        // null page keeps the old title.
        if (pagination != null && pagination.size() > 0) {
            Date firstItemDate = DateUtil.parseDate(pagination.get(0).getDate());
            tv_calendar_title.setText(DateUtil.formatDayTitle(firstItemDate));
        }

        // Modes 1 and 2 replace the adapter data with setData, while mode 3 passes the current
        // items and the new page to updateItems; any other mode leaves the adapter alone but still
        // re-enables nothing and may scroll.
        switch (loadMode) {
            case "1":
            case "2":
                adapter.setData(pagination, loadMode, searchKeyword, isSelectNearDate, isSync, isSelectFirstItem);
                canLoadMore = true;
                break;
            case "3":
                adapter.updateItems(adapter.getItems(), pagination);
                // With an empty list after the update, the container also takes upward swipes to
                // collapse the calendar.
                if (adapter.getItems().size() == 0) {
                    enableSwipeToCollapse(ll_calendar_container);
                }
                canLoadMore = true;
                break;
        }
        // A requested position of -1 means no scroll; any other value is used as an adapter
        // position.
        if (requestedDay != -1) {
            scrollToPosition(requestedDay);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs on both hide and show, passing the same fixed flags to refreshBars each time.
        getMainActivity().refreshBars(true, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 matches the one set on the filter screen in onViewClicked; only result
        // code 101 applies the new filter.
        if (requestCode == 100 && resultCode == 101) {
            Bundle b = data.getBundleExtra("bundle");
            // The adapter gets the same list object, so later loads and the adapter both use the
            // filter screen's show types.
            calendarListShowTypes = b.getStringArrayList("calendarListShowType");
            adapter.setShowTypes(calendarListShowTypes);
            reloadEvents();
        }
    }

    @Override
    public void showCalendarDots(final HashSet<CalendarDay> leftDates, final HashSet<CalendarDay> rightDates,
                   final HashSet<CalendarDay> bothDates) {
        // Each decorator tests one of the three sets, and TwoDotSpan gets 0 in place of a missing
        // colour, so left-only and right-only days draw one dot and days in both draw two.
        DayViewDecorator leftDotDecorator = new DayViewDecorator() {
            @Override
            public boolean shouldDecorate(CalendarDay day) {
                return leftDates.contains(day);
            }

            @Override
            public void decorate(DayViewFacade view) {
                view.addSpan(new TwoDotSpan(6, getResources().getColor(R.color.calendarLeftPoint), 0));
            }
        };
        DayViewDecorator rightDotDecorator = new DayViewDecorator() {
            @Override
            public boolean shouldDecorate(CalendarDay day) {
                return rightDates.contains(day);
            }

            @Override
            public void decorate(DayViewFacade view) {
                view.addSpan(new TwoDotSpan(6, 0, getResources().getColor(R.color.calendarRightPoint)));
            }
        };
        DayViewDecorator bothDotDecorator = new DayViewDecorator() {
            @Override
            public boolean shouldDecorate(CalendarDay day) {
                return bothDates.contains(day);
            }

            @Override
            public void decorate(DayViewFacade view) {
                view.addSpan(new TwoDotSpan(6,
                        getResources().getColor(R.color.calendarLeftPoint),
                        getResources().getColor(R.color.calendarRightPoint)));
            }
        };
        try {
            // removeDecorators also drops the today and selector decorators, so
            // addCalendarDecorators re-adds them after the three dot decorators; any exception
            // here is printed and the calendar keeps whatever was applied before it.
            view_calendar.removeDecorators();
            view_calendar.addDecorator(leftDotDecorator);
            view_calendar.addDecorator(rightDotDecorator);
            view_calendar.addDecorator(bothDotDecorator);
            addCalendarDecorators();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setLoadedRange(String startDate, String endDate) {
        // The adapter keeps the start and end dates of what has been loaded, as reported by the
        // presenter.
        adapter.setLoadedRange(startDate, endDate);
    }

    @Override
    public void scrollToPosition(int position) {
        ((LinearLayoutManager) rv_events.getLayoutManager()).scrollToPosition(position);
    }

    @Override
    public void enableLoadMore() {
        // Called by the presenter to reopen paging without new data, for example after a page
        // request ends.
        canLoadMore = true;
    }

    @Override
    public void hideLoading() {
        getMainActivity().hideLoading();
    }

    private void initCalendarViews() {
        // Runs before initCalendar so the today and selector styles are present when the calendar
        // first draws.
        addCalendarDecorators();
        initCalendar();
        initEventList();
        // isCalendarExpanded is still false on first setup, so the list starts without the
        // swipe-to-collapse listener.
        if (isCalendarExpanded) {
            enableSwipeToCollapse(rv_events);
        }
    }

    private void addCalendarDecorators() {
        // Hide the calendar's built-in top bar
        view_calendar.setTopbarVisible(false);

        final Calendar today = Calendar.getInstance();
        // Today is fixed when the decorators are added, so the outline stays on that day until the
        // next call re-adds them.
        final CalendarDay todayDay = CalendarDay.today();
        DayViewDecorator todayDecorator = new DayViewDecorator() {
            @Override
            public boolean shouldDecorate(CalendarDay day) {
                day.copyTo(today);
                return day.equals(todayDay);
            }

            @Override
            public void decorate(DayViewFacade view) {
                view.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_circle));
            }
        };
        DayViewDecorator selectorDecorator = new DayViewDecorator() {
            @Override
            public boolean shouldDecorate(CalendarDay day) {
                // Returns true for every day so each day cell gets the custom selection drawable.
                return true;
            }

            @Override
            public void decorate(DayViewFacade view) {
                view.setSelectionDrawable(getResources().getDrawable(R.drawable.calendar_selector));
            }

        };


        view_calendar.addDecorator(todayDecorator);
        view_calendar.addDecorator(selectorDecorator);
    }

    private void initEventList() {
        layoutManager = RecyclerViewUtil.createLinearLayoutManager(getHostActivity());
        adapter = new EventCalendarListRecyclerViewAdapter(getHostActivity(), new ChildItemSelectionListener() {
            @Override
            public void onChildItemSelected(final int position, final int childPosition) {
                // Posting waits until the current layout pass ends, so the new global layout
                // listener sees the layout caused by the scroll that follows.
                rv_events.post(new Runnable() {
                    @Override
                    public void run() {
                        final LinearLayoutManager layoutManager = (LinearLayoutManager) rv_events.getLayoutManager();
                        // The listener is added before scrollToPosition so it runs on the layout
                        // that brings the target row on screen.
                        rv_events.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                View targetItemView = layoutManager.findViewByPosition(position);
                                // If the row is not yet laid out, the listener stays registered
                                // and retries on the next layout; it removes itself only once the
                                // row is found.
                                if (targetItemView != null) {
                                    RecyclerView rv_child = (RecyclerView) targetItemView.findViewById(R.id.rv_child);
                                    TextView tv_date_month = (TextView) targetItemView.findViewById(R.id.tv_date_month);
                                    LinearLayoutManager childLayoutManager = (LinearLayoutManager) rv_child.getLayoutManager();
                                    // Child 0 sits at the row's top, so the plain scrollToPosition
                                    // is enough and no extra offset is added.
                                    if (childPosition > 0) {
                                        int childHeights = 0;
                                        // Sums only children that are laid out; for childPosition
                                        // 2 with children of 80 and 60 pixels and a 40 pixel date
                                        // header, the list scrolls down by 180.
                                        for (int i = 0; i < childPosition; i++) {
                                            View child = childLayoutManager.findViewByPosition(i);
                                            if (child != null) {
                                                childHeights += child.getHeight();
                                            }
                                        }
                                        int offset = childHeights + tv_date_month.getHeight();
                                        rv_events.scrollBy(0, offset);
                                    }
                                    rv_events.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                }
                            }
                        });
                        layoutManager.scrollToPosition(position);
                    }
                });
            }
        });
        // The adapter gets the show types before it is attached to the list.
        adapter.setShowTypes(calendarListShowTypes);
        rv_events.setLayoutManager(layoutManager);
        rv_events.setAdapter(adapter);
        RecyclerViewUtil.configure(rv_events, layoutManager);
        RecyclerViewUtil.applyDivider(rv_events);
        RecyclerViewUtil.applyItemAnimator(rv_events);
        LogUtil.log("EventFragment addOnScrollListener ");

        rv_events.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Paging runs only while the calendar is collapsed and the list has stopped; a
                // list that cannot scroll up asks for the previous page, otherwise one that cannot
                // scroll down asks for the next page.
                if (!isCalendarExpanded && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Load more
                    if (!recyclerView.canScrollVertically(-1)) {
                        if (canLoadMore) {
                            LogUtil.log("EventFragment loadPreviousPage called");
                            presenter.loadPreviousPage(adapter.getItems(),
                                    calendarListShowTypes,
                                    searchKeyword,
                                    getFirstItemDate(), getLastItemDate());
                            // Blocks further requests until showCalendarList or enableLoadMore
                            // runs.
                            canLoadMore = false;
                        }
                    } else if (!recyclerView.canScrollVertically(1)) {
                        if (canLoadMore) {
                            LogUtil.log("EventFragment loadNextPage called");
                            presenter.loadNextPage(adapter.getItems(),
                                    calendarListShowTypes,
                                    searchKeyword,
                                    getFirstItemDate(), getLastItemDate());
                            canLoadMore = false;
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int currentFirstVisible = layoutManager.findFirstVisibleItemPosition();
                // Skips the no-item index -1 and repeats of the same index; the index is used
                // directly on the adapter's item list.
                if (currentFirstVisible != -1 && firstVisiblePosition != currentFirstVisible) {
                    firstVisiblePosition = currentFirstVisible;
                    String firstItemDate = adapter.getItems().get(currentFirstVisible).getDate();
                    Calendar selectedDate = Calendar.getInstance();
                    selectedDate.setTime(DateUtil.parseDate(firstItemDate));
                    tv_calendar_title.setText(DateUtil.formatDayTitle(selectedDate.getTime()));
                }
            }
        });
    }

    private void toggleCalendarExpanded() {
        // The flag has already been set by the caller, so this method only applies the layout for
        // its current value.
        if (isCalendarExpanded) {
            // Show calendar
            view_calendar.setVisibility(View.VISIBLE);
            view_calendar.setAlpha(0);
            // Duration 0 makes the show immediate, and the null listener drops the hide listener
            // so a finished hide animation cannot set the calendar back to GONE.
            view_calendar.animate().translationY(0).alpha(1.0f).setDuration(0).setListener(null);
            tvToday.setVisibility(View.VISIBLE);
            iv_filter.setVisibility(View.GONE);
            iv_search.setVisibility(View.GONE);
            enableSwipeToCollapse(rv_events);

            // With no items, the container also takes upward swipes to collapse the calendar.
            if (adapter.getItems().size() == 0) {
                enableSwipeToCollapse(ll_calendar_container);
            }
            // The empty-result view is detached while the calendar is open and attached again when
            // it closes.
            rv_events.clearEmptyView();
            tv_calendar_title.setCompoundDrawablesWithIntrinsicBounds(null,
                    null,
                    getResources().getDrawable(R.drawable.topbar_arrow_withdraw),
                    null);

        } else {
            // Hide calendar
            view_calendar.animate().translationY(-view_calendar.getHeight()).alpha(0.0f)
                    .setDuration(0)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            view_calendar.setVisibility(View.GONE);
                        }
                    });
            tvToday.setVisibility(View.GONE);
            iv_filter.setVisibility(View.VISIBLE);
            iv_search.setVisibility(View.VISIBLE);
            // Scrolls back by collapsedOffset and removes both swipe listeners, because no
            // collapse gesture is needed once the calendar is hidden.
            rv_events.scrollBy(0, -collapsedOffset);
            disableSwipeToCollapse(rv_events);
            disableSwipeToCollapse(ll_calendar_container);
            rv_events.setAndShowEmptyView(view_empty_result);
            tv_calendar_title.setCompoundDrawablesWithIntrinsicBounds(null,
                    null,
                    getResources().getDrawable(R.drawable.topbar_arrow_expend),
                    null);
        }
    }

    @OnClick({R.id.fab_event_add,
            R.id.iv_filter, R.id.iv_search, R.id.tv_calendar_title, R.id.tv_today,
            R.id.tv_empty_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fab_event_add:
            case R.id.tv_empty_btn:
                // Both the add button and the empty-result button open the create screen with the
                // calendar's selected date.
                FragmentNavigator.addFragment(getMainActivity().getNavigationManager(),
                        CreateNewEventAndToDoFragment.newInstance(view_calendar.getSelectedDate().getDate()));
                break;
            case R.id.iv_filter:
                Fragment frag = EventFilterFragment.newInstance();
                // The target fragment and request code 100 let the filter screen's result come
                // back to onActivityResult.
                frag.setTargetFragment(this, 100);
                FragmentNavigator.addFragment(getMainActivity().getNavigationManager(), frag);
                break;
            case R.id.iv_search:
                showSearchBar();
                break;
            case R.id.tv_calendar_title:
                // Flips the flag before toggleCalendarExpanded, which reads it to pick the show or
                // hide layout.
                isCalendarExpanded = !isCalendarExpanded;
                toggleCalendarExpanded();
                break;
            case R.id.tv_today:
                selectToday();
                // Moves the calendar to today, then asks the presenter to bring today's items into
                // the list with the current bounds.
                presenter.selectDate(view_calendar.getSelectedDate(),
                        adapter.getItems(),
                        calendarListShowTypes,
                        searchKeyword,
                        getFirstItemDate(), getLastItemDate());
                break;
        }
    }

    private void showSearchBar() {
        rl_topBar.setVisibility(View.GONE);
        view_search_topbar.setVisibility(View.VISIBLE);
        ll_calendar_and_list.setVisibility(View.GONE);
        ll_recent_search.setVisibility(View.VISIBLE);
        fab_event_add.setVisibility(View.GONE);
        // Clears the search text before expanding, so the recent-search list shows first.
        view_search_topbar.setSearchViewText("");
        view_search_topbar.expandSearch();
        // ADJUST_NOTHING stops the keyboard resizing the layout while searching; hideSearchBar
        // restores ADJUST_RESIZE.
        getHostActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }

    private void hideSearchBar() {
        rl_topBar.setVisibility(View.VISIBLE);
        view_search_topbar.setVisibility(View.GONE);
        ll_calendar_and_list.setVisibility(View.VISIBLE);
        ll_recent_search.setVisibility(View.GONE);
        fab_event_add.setVisibility(View.VISIBLE);

        // The keyword becomes empty rather than null, so the reload runs with no search filter.
        searchKeyword = "";

        getHostActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        reloadEvents();
    }

    private void reloadEvents() {
        // The empty list goes to the adapter before the bounds are read; if the adapter then holds
        // one item or fewer, both bounds passed to the presenter are null.
        adapter.updateItems(adapter.getItems(), new ArrayList<>());
        presenter.loadCalendarList("2",
                null,
                null,
                "30",
                calendarListShowTypes,
                searchKeyword,
                null,
                getFirstItemDate(), getLastItemDate(),
                false, false, false);
    }

    @Subscribe
    public void onMessageEvent(SyncStateEvent event) {
        LogUtil.log("Got EventBus");
        if (event.isSync) {
            // The empty view is detached only while the calendar is showing, matching
            // toggleCalendarExpanded.
            if (view_calendar.getVisibility() == View.VISIBLE) {
                rv_events.clearEmptyView();
            }
            // Passes an empty list to the adapter and reloads only the dots; the list is not
            // requested again here.
            adapter.updateItems(adapter.getItems(), new ArrayList<>());
            presenter.loadMonthDots(view_calendar.getCurrentDate().getDate(), calendarListShowTypes);
        }
    }

    /** An event was made or changed (type 2: the create and invite screens): the agenda and its dots reload. */
    @Subscribe
    public void onCalendarEventMessage(CalendarEventMessage message) {
        // The adapter is null until onActivityCreated builds the list, so an earlier message is
        // ignored.
        if (message.getType() == 2 && adapter != null) {
            reloadEvents();
            presenter.loadMonthDots(view_calendar.getCurrentDate().getDate(), calendarListShowTypes);
        }
    }

    @Subscribe
    public void onUpdateCalendarEventActivityEvent(UpdateCalendarEventActivityEvent event) {
        // Actions 1 and 2 trigger a month reload; every action is then passed to updateEventItem
        // with the current items.
        if (event.getAction() == 1
                || event.getAction() == 2) {
            refreshEventsForMonth(event.getMonth());
        }
        presenter.updateEventItem(event.getEventInfo(),
                adapter.getItems(),
                event.getAction());
    }

    @Subscribe
    public void onUpdateCalendarToDoListEvent(UpdateCalendarToDoListEvent event) {
        // Actions 1 and 3 trigger a month reload; every action is then passed to updateToDoItem.
        if (event.getAction() == 1
                || event.getAction() == 3) {
            refreshEventsForMonth(event.getMonth());
        }
        presenter.updateToDoItem(event.getToDoItem(),
                adapter.getItems(),
                event.getAction());
    }

    @Subscribe
    public void onAddObjectToEventItemListEvent(AddObjectToEventItemListEvent event) {
        // The presenter gets the current page of the calendar and the show types to place the new
        // object.
        presenter.addObjectToList(event.getObject(),
                adapter.getItems(), view_calendar.getCurrentDate(), calendarListShowTypes);
    }

    @Subscribe
    public void onToMyCalendarEvent(ToMyCalendarEvent event) {
        // Passes an empty list to the adapter, then loads around the item's parsed date instead of
        // the default null date.
        adapter.updateItems(adapter.getItems(), new ArrayList<>());
        presenter.loadCalendarList("2",
                null,
                null,
                "30",
                calendarListShowTypes,
                searchKeyword,
                DateUtil.parseDate(event.getItem_date()),
                getFirstItemDate(), getLastItemDate(),
                false, false, false);
    }

    @Subscribe
    public void onSyncCalendarOnEvent(SyncCalendarOnEvent event) {
        // Does nothing while the search bar is visible, so device events are not merged into
        // search results.
        if (view_search_topbar.getVisibility() != View.VISIBLE) {
            ArrayList<CalendarListItem> tmpCalendarList = CalendarListUtil.copy(adapter.getItems());
            ArrayList<CalendarListItem> searchList = CalendarListUtil.mergeDeviceEvents(getHostActivity(), tmpCalendarList, searchKeyword);
            // The empty-result flag is true only when the merged list has no items; the list is
            // then sorted by date before display.
            searchList = CalendarListUtil.buildDisplayList(searchList,
                    null, null,
                    getFirstItemDate(), getLastItemDate(), false, false, searchList.size() == 0,
                    calendarListShowTypes);
            searchList = CalendarListUtil.sortByDate(searchList);
            updateCalendarListOnUi(searchList);
        }
    }

    @Subscribe
    public void onSyncCalendarOffEvent(SyncCalendarOffEvent event) {
        // Runs even during search, removing device events from a copy of the current items and
        // sorting the rest by date.
        ArrayList<CalendarListItem> tmpCalendarList = CalendarListUtil.copy(adapter.getItems());
        tmpCalendarList = CalendarListUtil.removeDeviceEvents(tmpCalendarList);
        tmpCalendarList = CalendarListUtil.sortByDate(tmpCalendarList);
        updateCalendarListOnUi(tmpCalendarList);
    }

    void updateCalendarListOnUi(final ArrayList<CalendarListItem> items) {
        if (getMainActivity() != null) {
            // EventBus calls @Subscribe methods on the posting thread by default, so adapter and
            // presenter work is moved to the UI thread.
            getMainActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The fragment may have been destroyed before the posted task runs, so it
                    // checks that first and skips the dots when the calendar view is already
                    // unbound.
                    if (isFragmentAlive()) {
                        adapter.updateItems(adapter.getItems(), items);
                        if (view_calendar != null) {
                            presenter.loadMonthDots(view_calendar.getCurrentDate().getDate(), calendarListShowTypes);
                        }
                    }
                }
            });
        }
    }

    /**
     * Refreshes only when the value matches the month of the current calendar page.
     */
    private void refreshEventsForMonth(int position) {
        // Compares the page's CalendarDay month with the given value; a mismatch leaves both the
        // dots and the list untouched.
        if (view_calendar.getCurrentDate().getMonth() == position) {
            presenter.loadMonthDots(view_calendar.getCurrentDate().getDate(), calendarListShowTypes);
            presenter.loadCalendarList("2",
                    null,
                    null,
                    "30",
                    calendarListShowTypes,
                    searchKeyword,
                    null,
                    getFirstItemDate(), getLastItemDate(),
                    false, false, false);
        }
    }

    private void enableSwipeToCollapse(View view) {
        view.setOnTouchListener(new View.OnTouchListener() {
            // Each listener keeps its own start position, so the list and the container track
            // their gestures separately.
            float touchStartY;

            // Collapses the expanded calendar on an upward swipe
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        touchStartY = event.getY();
                        break;
                    // Screen Y grows downward, so an up swipe ends higher than it starts: down at
                    // 500 and up at 300 collapses the calendar.
                    case MotionEvent.ACTION_UP:
                        float touchEndY = event.getY();
                        if (touchStartY > touchEndY && isCalendarExpanded) {
                            isCalendarExpanded = false;
                            toggleCalendarExpanded();
                        }
                        break;
                }
                // Returns true for every event, so while this listener is attached the view's own
                // touch handling gets no events.
                return true;
            }
        });
    }

    private void disableSwipeToCollapse(View view) {
        // Removing the listener returns touches to the view's normal handling.
        view.setOnTouchListener(null);
    }

    private void initSearch() {
        final EventRecentSearchRecyclerViewAdapter recentSearchAdapter =
                new EventRecentSearchRecyclerViewAdapter(getHostActivity());
        recentSearchAdapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Tapping a recent entry only fills the search field; the search itself runs on
                // submit.
                view_search_topbar.setSearchViewText(recentSearchAdapter.getItems().get(position));
            }
        });

        LinearLayoutManager recentSearchLayoutManager =
                RecyclerViewUtil.createLinearLayoutManager(getHostActivity());
        rv_recent_search.setLayoutManager(recentSearchLayoutManager);
        rv_recent_search.setAdapter(recentSearchAdapter);
        RecyclerViewUtil.configure(rv_recent_search, recentSearchLayoutManager);

        LogUtil.log("getRecentSearchList() : "+ UserSession.getRecentSearchList());
        // Fills the recent list once at setup; onQueryChange refreshes it whenever the text
        // becomes empty.
        recentSearchAdapter.updateItems(recentSearchAdapter.getItems(), UserSession.getRecentSearchList());

        view_search_topbar.setTopBarOnQueryListener(new TopBarQueryListener() {
            @Override
            public void onQueryChange(String newText) {
                // The search field's text also comes back when the screen's views are restored
                // (back from a pushed screen); only a search in progress switches the lists.
                if (view_search_topbar.getVisibility() != View.VISIBLE) return;
                // Empty text shows recent searches and hides the list; non-empty text hides recent
                // searches without showing the list until a query is submitted.
                if (TextUtils.isEmpty(newText)) {
                    ll_recent_search.setVisibility(View.VISIBLE);
                    ll_calendar_and_list.setVisibility(View.GONE);
                    recentSearchAdapter.updateItems(recentSearchAdapter.getItems(), UserSession.getRecentSearchList());
                } else {
                    ll_recent_search.setVisibility(View.GONE);
                }
            }

            @Override
            public void onQuerySubmit(String query) {
                // Empty submissions are ignored, so the keyword and the recent list keep their old
                // values.
                if (!TextUtils.isEmpty(query)) {
                    searchKeyword = query;
                    UserSession.addRecentSearch(query);
                    // Passes an empty list to the adapter before loading, so the bounds read next
                    // come from what the adapter holds after that call, and the request passes 3
                    // in place of the usual 30.
                    adapter.updateItems(adapter.getItems(), new ArrayList<>());
                    presenter.loadCalendarList("2",
                            null,
                            null,
                            "3",
                            calendarListShowTypes,
                            searchKeyword,
                            null,
                            getFirstItemDate(), getLastItemDate(),
                            false, false, false);
                    ll_calendar_and_list.setVisibility(View.VISIBLE);
                    ll_recent_search.setVisibility(View.GONE);
                }
            }
        });
        view_search_topbar.setTopBarSearchOnCloseListener(new OnSearchCloseListener() {
            @Override
            public void onSearchClose() {
                // Closing the search restores the normal layout, clears the keyword and reloads
                // the list.
                hideSearchBar();
            }
        });
    }

    /**
     * Gets first item's date from the list. Returns null unless more than one item is loaded.
     *
     * @return : The first item's date, or null.
     */
    private String getFirstItemDate() {
        // A single loaded item gives null, the same as an empty list, so one-item lists send no
        // bounds.
        if (adapter.getItems() != null && adapter.getItems().size() > 1) {
            return adapter.getItems().get(0).getDate();
        } else {
            return null;
        }
    }

    /**
     * Gets last item's date from the list. Returns null unless more than one item is loaded.
     *
     * @return : The last item's date, or null.
     */
    private String getLastItemDate() {
        if (adapter.getItems() != null && adapter.getItems().size() > 1) {
            // The last index comes from the adapter's item count, not from the list size checked
            // on the line above.
            return adapter.getItems().get(adapter.getItemCount() - 1).getDate();
        } else {
            return null;
        }
    }
}
