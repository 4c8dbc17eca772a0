/*
 * Shows a month calendar above a scrolling list of days with their events and to-dos, and swaps
 * both for a search bar with recent queries when searching. ButterKnife binds the views in
 * onCreateView, then onActivityCreated builds the calendar, the list and the search views and asks
 * the presenter for a first load. The presenter answers through the view callbacks showEventList,
 * showCalendarDecorations, scrollToPosition2 and enableLoading. Several pieces of state are shared
 * by the click handlers, scroll listeners and EventBus subscribers: the filter list
 * calendarListShowTypes, searchKeyword, expanded, and canLoadPage, which stops paging until the
 * presenter reports back.
 */
package com.evrarix.ui.main.features.event.main;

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
import com.evrarix.R;
import com.evrarix.base.BaseFragment3;
import com.evrarix.helper.OnItemClickListener;
import com.evrarix.helper.SessionManager;
import com.evrarix.helper.util.DateUtil;
import com.evrarix.helper.util.EventListUtil;
import com.evrarix.helper.util.FragmentNavigator;
import com.evrarix.helper.util.Logger;
import com.evrarix.helper.util.RecyclerViewUtil;
import com.evrarix.model.DotSpan;
import com.evrarix.model.data.EventDay;
import com.evrarix.model.event.CalendarSyncEvent;
import com.evrarix.model.event.CalendarSyncOnEvent;
import com.evrarix.model.event.EventCalendarEvent;
import com.evrarix.model.event.EventChangedMessage;
import com.evrarix.model.event.EventItemListAddEvent;
import com.evrarix.model.event.ToDoResultEvent;
import com.evrarix.ui.main.features.event.CreateNewEventAndToDoFragment;
import com.evrarix.ui.main.features.event.EventFilterFragment;
import com.evrarix.ui.main.features.event.EventReloadEvent;
import com.evrarix.ui.main.features.event.main.list.EventCalendarListRecyclerViewAdapter;
import com.evrarix.ui.main.features.event.main.list.EventScrollListener;
import com.evrarix.view.EmptyRecyclerView;
import com.evrarix.view.widget.CustomTextView;
import com.evrarix.view.topbar.TopBarQueryListener;
import com.evrarix.view.topbar.TopBarSearchOnCloseListener;
import com.evrarix.view.topbar.TopBarView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;

import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the view half of the presenter contract: it forwards user actions and bus messages to
 * the presenter, and it renders whatever lists and decorations the presenter sends back.
 */
public class EventFragment extends BaseFragment3 implements BusinessRegisterContract.BusinessRegisterView {

    @BindView(R.id.view_empty_result)
    RelativeLayout view_empty_result;
    @BindView(R.id.tv_empty_btn)
    TextView tv_empty_btn;

    /**
     * Used as the upward scroll applied to the list when the calendar collapses; it is read here
     * but not assigned.
     */
    int collapsedOffset;
    /**
     * Kept so the bindings can be released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_calendar_title)
    CustomTextView tv_calendar_title;
    @BindView(R.id.ll_calendar_container)
    LinearLayout ll_calendar_container;
    @BindView(R.id.rv_events)
    EmptyRecyclerView rv_events;
    @BindView(R.id.fab_event_add)
    FloatingActionButton fab_event_add;
    @BindView(R.id.view_calendar)
    MaterialCalendarView view_calendar;

    @BindView(R.id.rl_topBar)
    RelativeLayout rl_topBar;
    @BindView(R.id.view_search_topbar)
    TopBarView view_search_topbar;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.iv_filter)
    ImageView iv_filter;

    @BindView(R.id.tv_today)
    CustomTextView tvToday;
    @BindView(R.id.ll_recent_search)
    LinearLayout ll_recent_search;
    @BindView(R.id.rv_recent_search)
    RecyclerView rv_recent_search;
    @BindView(R.id.ll_calendar_and_list)
    LinearLayout ll_calendar_and_list;

    /**
     * Created in onCreateView with this fragment as its view, so it must exist before any load is
     * asked for.
     */
    private BusinessRegisterContract.BusinessRegisterPresenter presenter;
    /**
     * Holds the loaded days; its getDays list is the source for the paging bounds and for every
     * merge, update and scroll call.
     */
    private EventCalendarListRecyclerViewAdapter adapter;
    private LinearLayoutManager layoutManager;

    /**
     * Set false when a page request is sent and set true again by showEventList or enableLoading,
     * so an idle scroll at an edge asks for a page only once per answer.
     */
    private boolean canLoadPage;
    /**
     * True while the calendar is shown; false at start, and flipped by the title click or by a
     * swipe up.
     */
    private boolean expanded;

    /**
     * Stays null until a query is submitted; hideSearchView sets it to an empty string.
     */
    private String searchKeyword;
    /**
     * Last first-visible position seen by onScrolled, so the title changes only when a different
     * day reaches the top; it starts at 0.
     */
    private int firstVisiblePosition;
    /**
     * Type codes sent with every presenter load and decoration request; initCalendarListTypes
     * fills in the default four and the filter screen result replaces them.
     */
    private ArrayList<String> calendarListShowTypes = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment manager adds the returned view itself.
        View view = inflater.inflate(R.layout.frag_menu_event, container, false);
        presenter = new BusinessRegisterPresenterImpl(this);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The guard keeps setup and loading from running once the fragment is no longer alive.
        if (isAlive()) {
            // The filter list has to be filled first, because setupViews passes it to the first
            // decoration load and to the adapter.
            initCalendarListTypes();
            setupViews();
            setupRecentSearch();

            // The adapter is still empty here, so both date bounds come out null; only this load
            // passes true as the last flag.
            presenter.loadEventList("2", null, null, "30", calendarListShowTypes, searchKeyword, null
                    , getFirstItemDate(), getLastItemDate(), false, false, true);
            FragmentNavigator.eventFragmentLoaded = true;
        }
    }

    /**
     * Requests dots for the month of today, installs the weekday labels from a resource array,
     * hooks month and date listeners, then selects today.
     */
    private void setupCalendar() {
        presenter.loadCalendarDecorations(new Date(), calendarListShowTypes);

        view_calendar.setWeekDayFormatter(new ArrayWeekDayFormatter(getResources().getTextArray(R.array.custom_weekdays)));
        view_calendar.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                Calendar selected = Calendar.getInstance();
                Calendar current = Calendar.getInstance();
                selected.setTime(widget.getSelectedDate().e());
                current.setTime(widget.getCurrentDate().e());
                if (selected.get(Calendar.YEAR) == current.get(Calendar.YEAR)
                        && selected.get(Calendar.MONTH) == current.get(Calendar.MONTH)) {
                    Date baseDate = selected.getTime();
                    tv_calendar_title.setText(DateUtil.formatDate(baseDate));
                } else {
                    Date baseDate = current.getTime();
                    tv_calendar_title.setText(DateUtil.formatMonth(baseDate));
                }

                // Dots are loaded per displayed month, so each page turn requests the new month's
                // set.
                presenter.loadCalendarDecorations(widget.getCurrentDate().e(), calendarListShowTypes);
            }
        });
        view_calendar.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                Logger.log("onDateSelected , date : " + widget.getSelectedDate().e());
                Date baseDate = widget.getSelectedDate().e();
                tv_calendar_title.setText(DateUtil.formatDate(baseDate));

                presenter.moveToDate(widget.getSelectedDate(), adapter.getDays()
                        , calendarListShowTypes, searchKeyword, getFirstItemDate(), getLastItemDate());
            }
        });
        setTodaySelected();
    }

    /**
     * Default filter holding all four type codes; clearing it first keeps repeated calls from
     * adding duplicates.
     */
    private void initCalendarListTypes() {
        calendarListShowTypes.clear();
        calendarListShowTypes.add("1");
        calendarListShowTypes.add("2");
        calendarListShowTypes.add("3");
        calendarListShowTypes.add("4");
    }

    /**
     * Points the selection and the displayed month at now, and writes today's date into the title.
     */
    private void setTodaySelected() {
        Calendar calendar = Calendar.getInstance();
        view_calendar.setSelectedDate(calendar);
        view_calendar.setCurrentDate(calendar);
        tv_calendar_title.setText(DateUtil.formatDate(calendar.getTime()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the bound view fields are no longer usable, so callbacks that arrive
        // later must not touch them.
        unbinder.unbind();
    }

    @Override
    public void showEventList(ArrayList<EventDay> list, String listShowType, int scrollPosition, boolean jumpPagination, boolean append, boolean isJungPagination) {

        if (list != null && list.size() > 0) {
            Date baseDate = DateUtil.parseDate(list.get(0).getDate());
            tv_calendar_title.setText(DateUtil.formatDate(baseDate));
        }

        switch (listShowType) {
            case "1":
            case "2":
                adapter.setDays(list, listShowType, searchKeyword, jumpPagination, append, isJungPagination);
                canLoadPage = true;
                break;
            case "3":
                adapter.bindChildList(adapter.getDays(), list);
                // With no days to show, the list has nothing to swipe on, so the calendar
                // container is given the swipe-up collapse gesture.
                if (adapter.getDays().size() == 0) {
                    setCollapseTouchListener(ll_calendar_container);
                }
                canLoadPage = true;
                break;
        }

        if (scrollPosition != -1) {
            scrollToPosition2(scrollPosition);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The filter is shown in the same way whether the fragment is being hidden or shown.
        getMenuActivity().showFilter(true, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 100 matches the one set on EventFilterFragment in onViewClicked; on result
        // 101 the bundle's type list replaces the filter, goes to the adapter, and the list
        // reloads.
        if (requestCode == 100 && resultCode == 101) {
            Bundle bundle = data.getBundleExtra("bundle");
            calendarListShowTypes = bundle.getStringArrayList("calendarListShowType");
            adapter.setSearchKeywords(calendarListShowTypes);
            reloadEventList();
        }
    }

    @Override
    public void showCalendarDecorations(HashSet<CalendarDay> start, HashSet<CalendarDay> end, HashSet<CalendarDay> both) {
        DayViewDecorator startDecorator = new DayViewDecorator() {
            @Override
            public boolean shouldDecorate(CalendarDay day) {
                return start.contains(day);
            }

            @Override
            public void decorate(DayViewFacade view) {
                view.a(new DotSpan(6.0f, getResources().getColor(R.color.calendarLeftPoint), 0));
            }
        };
        DayViewDecorator endDecorator = new DayViewDecorator() {
            @Override
            public boolean shouldDecorate(CalendarDay day) {
                return end.contains(day);
            }

            @Override
            public void decorate(DayViewFacade view) {
                view.a(new DotSpan(6.0f, 0, getResources().getColor(R.color.calendarRightPoint)));
            }
        };
        DayViewDecorator startEndDecorator = new DayViewDecorator() {
            @Override
            public boolean shouldDecorate(CalendarDay day) {
                return both.contains(day);
            }

            @Override
            public void decorate(DayViewFacade view) {
                view.a(new DotSpan(6.0f, getResources().getColor(R.color.calendarLeftPoint), getResources().getColor(R.color.calendarRightPoint)));
            }
        };
        // decorateCalendar runs after the three dot decorators so the today border and the
        // selector are added again on each update; any exception is printed and not passed on to
        // the caller.
        try {
            view_calendar.g();
            view_calendar.a(startDecorator);
            view_calendar.a(endDecorator);
            view_calendar.a(startEndDecorator);
            decorateCalendar();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void scrollToPosition2(int position) {
        LinearLayoutManager layoutManager = ((LinearLayoutManager) rv_events.getLayoutManager());
        layoutManager.scrollToPosition(position);
    }

    @Override
    public void enableLoading() {
        // Reopens paging when the presenter has finished without sending a list.
        canLoadPage = true;
    }

    @Override
    public void closeParent() {
        getMenuActivity().closeCurrentFragment();
    }

    /**
     * Order matters: base decorators first, then the calendar listeners and today's selection,
     * then the adapter that later loads read from.
     */
    private void setupViews() {
        decorateCalendar();
        setupCalendar();
        setupListView();

        // The list gets the swipe-up collapse gesture only when the calendar is already marked
        // expanded.
        if (expanded) {
            setCollapseTouchListener(rv_events);
        }
    }

    /**
     * Hides the calendar's own header, since the fragment title shows the date.
     */
    private void decorateCalendar() {
        view_calendar.setTopbarVisible(false);
        final Calendar instance = Calendar.getInstance();
        // Today is captured once, when the decorator is built, so the border marks the day on
        // which decorateCalendar last ran.
        final CalendarDay today = CalendarDay.a();
        DayViewDecorator todayDecorator = new DayViewDecorator() {
            @Override
            public boolean shouldDecorate(CalendarDay day) {
                day.b(instance);
                return day.equals(today);
            }

            @Override
            public void decorate(DayViewFacade view) {
                view.a(getResources().getDrawable(R.drawable.border_circle));
            }
        };

        // Matches every day, so each cell gets the selector background.
        DayViewDecorator selectorDecorator = new DayViewDecorator() {
            @Override
            public void decorate(DayViewFacade view) {
                view.b(getResources().getDrawable(R.drawable.calendar_selector));
            }

            @Override
            public boolean shouldDecorate(CalendarDay day) {
                return true;
            }
        };

        view_calendar.a(todayDecorator);
        view_calendar.a(selectorDecorator);
    }

    /**
     * The adapter's scroll callback brings a day row into view, then scrolls on by the height of
     * the first offset child rows plus the date header.
     */
    private void setupListView() {
        layoutManager = RecyclerViewUtil.createLinearLayoutManager(getParentActivity());
        adapter = new EventCalendarListRecyclerViewAdapter(getParentActivity(), new EventScrollListener() {

            @Override
            public void scrollTo(final int position, final int offset) {

                // Posted so the scroll starts after any pending layout; the layout listener is
                // added before scrollToPosition so it catches the layout pass that the scroll
                // triggers.
                rv_events.post(new Runnable() {
                    @Override
                    public void run() {
                        final LinearLayoutManager layoutManager = (LinearLayoutManager) rv_events.getLayoutManager();
                        rv_events.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                View view = layoutManager.findViewByPosition(position);
                                if (view != null) {
                                    RecyclerView rv_child = (RecyclerView) view.findViewById(R.id.rv_child);
                                    TextView title = (TextView) view.findViewById(R.id.tv_date_month);
                                    LinearLayoutManager layoutManager2 = (LinearLayoutManager) rv_child.getLayoutManager();

                                    // Sums heights only for child rows that are laid out, with
                                    // missing ones counting as zero. For example, offset 2 with
                                    // child heights 120 and 80 and a 40 header scrolls by 240;
                                    // offset 0 leaves the day row at the top.
                                    if (offset > 0) {
                                        int offset2 = 0;
                                        for (int i = 0; i < offset; i++) {
                                            View view2 = layoutManager2.findViewByPosition(i);
                                            if (view2 != null)
                                                offset2 += view2.getHeight();
                                        }

                                        offset2 += title.getHeight();
                                        rv_events.scrollBy(0, offset2);
                                    }

                                    // The listener removes itself only once the row has been
                                    // found; until then it runs again on every layout pass.
                                    rv_events.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                }
                            }
                        });
                        layoutManager.scrollToPosition(position);
                    }
                });
            }
        });

        // The adapter receives the filter type list through this setter.
        adapter.setSearchKeywords(calendarListShowTypes);
        rv_events.setLayoutManager(layoutManager);
        rv_events.setAdapter(adapter);
        RecyclerViewUtil.addDivider(rv_events, layoutManager);
        RecyclerViewUtil.setNestedScrollingEnabledCompat(rv_events);
        RecyclerViewUtil.disableItemAnimations(rv_events);

        Logger.log("EventFragment addOnScrollListener ");
        // Pages at the list edges and keeps the title in step with the top day.
        rv_events.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // While expanded, the collapse touch listener consumes the list's touches, and
                // paging is skipped here.
                if (expanded) return;
                // Load another page once the list rests at its top or bottom
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Being unable to scroll up means the list rests at its top, so older days are
                    // asked for; being unable to scroll down at the bottom asks for later ones.
                    if (!recyclerView.canScrollVertically(-1)) {
                        if (canLoadPage) {

                            Logger.log("EventFragment loadPreviousPage called");
                            presenter.loadPreviousPage(adapter.getDays(),
                                    calendarListShowTypes, searchKeyword, getFirstItemDate(), getLastItemDate());
                            canLoadPage = false;
                        }
                    }
                    else if (!recyclerView.canScrollVertically(1)) {
                        if (canLoadPage) {
                            Logger.log("EventFragment loadNextPage called");

                            presenter.loadNextPage(adapter.getDays(),
                                    calendarListShowTypes, searchKeyword, getFirstItemDate(), getLastItemDate());
                            canLoadPage = false;
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Keep the title in step with the first visible day
                int current = layoutManager.findFirstVisibleItemPosition();
                if (current != -1 && firstVisiblePosition != current) {
                    firstVisiblePosition = current;
                    ArrayList<EventDay> adapterList = adapter.getDays();
                    String d = adapterList.get(current).getDate();
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(DateUtil.parseDate(d));
                    tv_calendar_title.setText(DateUtil.formatDate(calendar.getTime()));
                }
            }
        });
    }

    /**
     * The caller flips expanded first; this method only applies the matching state.
     */
    private void toggleCalendarExpanded() {

        if (expanded) {
            view_calendar.setVisibility(View.VISIBLE);
            view_calendar.setAlpha(0f);
            // setListener(null) drops the hide-on-end listener left by an earlier collapse, since
            // the animator keeps its listener, and that listener would otherwise hide the calendar
            // again.
            view_calendar.animate().translationY(0)
                    .alpha(1.0f)
                    .setDuration(0)
                    .setListener(null);

            // The Today button is shown only with the calendar, while search and filter are
            // hidden.
            tvToday.setVisibility(View.VISIBLE);
            // Hide Search and Filter button
            iv_filter.setVisibility(View.GONE);
            iv_search.setVisibility(View.GONE);

            // Swiping up on the list, or on the empty container when there are no days, collapses
            // the calendar.
            setCollapseTouchListener(rv_events);
            if (adapter.getDays().size() == 0) {
                setCollapseTouchListener(ll_calendar_container);
            }

            // The empty view is hidden while expanded so it does not cover the calendar.
            rv_events.hideEmptyView();
            tv_calendar_title.setCompoundDrawablesWithIntrinsicBounds(null, null
                    , getResources().getDrawable(R.drawable.topbar_arrow_withdraw), null);
        } else {
            // Slides the calendar up by its own height and fades it out; with a zero duration this
            // ends at once, and the end callback then removes it from layout.
            view_calendar.animate().translationY(-view_calendar.getHeight())
                    .alpha(0f)
                    .setDuration(0)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            view_calendar.setVisibility(View.GONE);
                        }
                    });

            tvToday.setVisibility(View.GONE);
            // Show Search and Filter button
            iv_filter.setVisibility(View.VISIBLE);
            iv_search.setVisibility(View.VISIBLE);

            // Both collapse gestures are removed so the list scrolls normally, and the empty view
            // comes back.
            rv_events.scrollBy(0, -collapsedOffset);

            clearTouchListener(rv_events);
            clearTouchListener(ll_calendar_container);

            rv_events.setAndShowEmptyView(view_empty_result);
            tv_calendar_title.setCompoundDrawablesWithIntrinsicBounds(null, null
                    , getResources().getDrawable(R.drawable.topbar_arrow_expend), null);
        }
    }

    @Override
    public boolean isTopLevel() {
        // Marks this fragment as a top-level screen for its host.
        return true;
    }

    @OnClick({R.id.fab_event_add, R.id.tv_calendar_title, R.id.iv_search, R.id.iv_filter, R.id.tv_today, R.id.tv_empty_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fab_event_add:
            case R.id.tv_empty_btn:
                FragmentNavigator.addFragment(getMenuActivity().getMainFragmentManager(),
                        CreateNewEventAndToDoFragment.
                                newInstance(view_calendar.getSelectedDate().e()));
                break;

            case R.id.iv_search:
                showSearchView();
                break;
            case R.id.iv_filter:
                Fragment frag = EventFilterFragment.newInstance();
                frag.setTargetFragment(this, 100);
                FragmentNavigator.addFragment(getMenuActivity().getMainFragmentManager(), frag);
                break;

            case R.id.tv_calendar_title:
                expanded = !expanded;
                toggleCalendarExpanded();
                break;
            case R.id.tv_today:
                // If day of Calendar is moved change current page of Calendar
                setTodaySelected();
                presenter.moveToDate(view_calendar.getSelectedDate(), adapter.getDays()
                        , calendarListShowTypes, searchKeyword, getFirstItemDate(), getLastItemDate());

                break;
        }
    }

    /**
     * Swaps the top bar for the search bar, shows recent searches in place of the calendar and
     * list, and hides the add button. ADJUST_NOTHING stops the keyboard from resizing the layout.
     */
    private void showSearchView() {
        rl_topBar.setVisibility(View.GONE);
        view_search_topbar.setVisibility(View.VISIBLE);
        ll_calendar_and_list.setVisibility(View.GONE);
        ll_recent_search.setVisibility(View.VISIBLE);
        fab_event_add.setVisibility(View.GONE);
        view_search_topbar.clearQuery();
        view_search_topbar.focusSearchView();
        getParentActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }

    /**
     * Undoes showSearchView, clears the keyword and restores ADJUST_RESIZE, then reloads so the
     * list no longer holds search results.
     */
    private void hideSearchView() {
        rl_topBar.setVisibility(View.VISIBLE);
        view_search_topbar.setVisibility(View.GONE);
        ll_calendar_and_list.setVisibility(View.VISIBLE);
        ll_recent_search.setVisibility(View.GONE);
        fab_event_add.setVisibility(View.VISIBLE);
        searchKeyword = "";
        getParentActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        reloadEventList();
    }

    private void reloadEventList() {
        // Child items are emptied before the reload so stale entries do not show while the
        // presenter works.
        adapter.bindChildList(adapter.getDays(), new ArrayList<>());
        presenter.loadEventList("2", null, null, "30",
                calendarListShowTypes, searchKeyword, null, getFirstItemDate(), getLastItemDate(), false, false, false);
    }


    @Subscribe
    public void onMessageEvent(EventReloadEvent event) {
        Logger.log("Got EventBus");
        if (event.reload) {
            if (view_calendar.getVisibility() == View.VISIBLE) {
                rv_events.hideEmptyView();
            }
            adapter.bindChildList(adapter.getDays(), new ArrayList<>());

            presenter.loadCalendarDecorations(view_calendar.getCurrentDate().e(), calendarListShowTypes);
        }
    }

    @Subscribe
    public void onUpdateCalendarEventActivityEvent(EventChangedMessage event) {
        // Types 1 and 2 also reload the view when the message's month matches the displayed one;
        // the presenter patches the item for every type.
        if (event.getType() == 1 || event.getType() == 2) {
            reloadIfCurrentDate(event.getMonth());
        }

        presenter.updateItem(event.getItem(), adapter.getDays(), event.getType());
    }

    @Subscribe
    public void onUpdateCalendarToDoListEvent(ToDoResultEvent event) {
        // Same as for events, except that to-do types 1 and 3 cause the reload.
        if (event.getType() == 1 || event.getType() == 3) {
            reloadIfCurrentDate(event.getMonth());
        }
        presenter.updateItem(event.getItem(), adapter.getDays(), event.getType());
    }

    @Subscribe
    public void onAddObjectToEventItemListEvent(EventItemListAddEvent event) {
        // The displayed month is passed so the presenter can place the new item in it.
        presenter.addItem(event.getItem(), adapter.getDays(), view_calendar.getCurrentDate(), calendarListShowTypes);
    }

    @Subscribe
    public void onToMyCalendarEvent(EventCalendarEvent event) {
        // Reloads around the date carried by the message, formatted and passed as the seventh
        // argument.
        adapter.bindChildList(adapter.getDays(), new ArrayList<>());
        presenter.loadEventList("2", null, null, "30",
                calendarListShowTypes, searchKeyword, DateUtil.formatDate(event.getDate()), getFirstItemDate(), getLastItemDate(), false, false, false);
    }

    @Subscribe
    public void onSyncCalendarOnEvent(CalendarSyncOnEvent event) {
        if (view_search_topbar.getVisibility() != View.VISIBLE) {
            ArrayList<EventDay> events = EventListUtil.copyEvents(adapter.getDays());
            ArrayList<EventDay> eventsWithFilter = EventListUtil.addCalendarEvents(getParentActivity(), events, searchKeyword);
            ArrayList<EventDay> finalEvents = EventListUtil.buildEventList(eventsWithFilter, null, null, getFirstItemDate(), getLastItemDate(), false, false, eventsWithFilter.size() == 0, calendarListShowTypes);
            updateEventList(EventListUtil.getEventDays(finalEvents));
        }
    }

    @Subscribe
    public void onSyncCalendarOffEvent(CalendarSyncEvent event) {
        ArrayList<EventDay> adapterList = adapter.getDays();
        ArrayList<EventDay> currentList = EventListUtil.copyEvents(adapterList);
        ArrayList<EventDay> finalEvents = EventListUtil.removeCalendarEvents(currentList);
        updateEventList(EventListUtil.getEventDays(finalEvents));
    }

    /**
     * Reloads the dots and the list only when d equals the value read from the displayed month;
     * otherwise only the presenter's item update applies.
     */
    private void reloadIfCurrentDate(int d) {
        if (view_calendar.getCurrentDate().c() == d) {
            presenter.loadCalendarDecorations(view_calendar.getCurrentDate().e(), calendarListShowTypes);
            presenter.loadEventList("2", null, null, "30", calendarListShowTypes, searchKeyword, null, getFirstItemDate(), getLastItemDate(), false, false, false);
        }
    }

    /**
     * Applies the new days on the UI thread, and does nothing when the fragment has no menu
     * activity or is no longer alive; the calendar check covers views that have been unbound.
     */
    void updateEventList(final ArrayList<EventDay> events) {
        if (getMenuActivity() != null) {
            getMenuActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isAlive()) {
                        adapter.bindChildList(adapter.getDays(), events);
                        if (view_calendar != null) {
                            presenter.loadCalendarDecorations(view_calendar.getCurrentDate().e(), calendarListShowTypes);
                        }
                    }
                }
            });
        }
    }

    /**
     * Collapses the calendar when a touch ends above where it began while expanded. For example, a
     * press at y 500 released at 300 collapses it, and 300 to 500 does not. Every touch is
     * consumed, so the view gets no scrolling or clicks while this is set.
     */
    private void setCollapseTouchListener(View view) {
        view.setOnTouchListener(new View.OnTouchListener() {

            float downY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        downY = event.getY();
                        break;

                    case MotionEvent.ACTION_UP:
                        float currentY = event.getY();
                        if (downY > currentY && expanded) {
                            expanded = false;
                            toggleCalendarExpanded();
                        }

                        break;
                }

                return true;
            }
        });
    }

    /**
     * Removes the collapse gesture so the view handles touches normally again.
     */
    private void clearTouchListener(View view) {
        view.setOnTouchListener(null);
    }

    /**
     * Tapping a recent entry puts its text into the search bar. Typing hides the recents, and
     * clearing the text shows them again in place of the list. Submitting saves the query, clears
     * child items, loads results and shows the list. Closing leaves search mode.
     */
    private void setupRecentSearch() {
        final EventRecentSearchRecyclerViewAdapter recentSearchAdapter = new EventRecentSearchRecyclerViewAdapter(getParentActivity());
        recentSearchAdapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                view_search_topbar.setSearchViewText((String) recentSearchAdapter.getItems().get(position));
            }
        });
        LinearLayoutManager layoutManager = RecyclerViewUtil.createLinearLayoutManager(getParentActivity());
        rv_recent_search.setLayoutManager(layoutManager);
        rv_recent_search.setAdapter(recentSearchAdapter);
        RecyclerViewUtil.addDivider(rv_recent_search, layoutManager);
        Logger.log("getRecentSearchList() : " + SessionManager.getRecentSearchList());
        // Fills the recents from the saved list in SessionManager; the same call refreshes them
        // whenever the query is cleared.
        recentSearchAdapter.setItems(recentSearchAdapter.getItems(), SessionManager.getRecentSearchList());
        view_search_topbar.setTopBarOnQueryListener(new TopBarQueryListener() {
            @Override
            public void onQueryTextChange(String query) {
                if (!TextUtils.isEmpty(query)) {
                    ll_recent_search.setVisibility(View.GONE);
                } else {
                    ll_recent_search.setVisibility(View.VISIBLE);
                    ll_calendar_and_list.setVisibility(View.GONE);

                    recentSearchAdapter.setItems(recentSearchAdapter.getItems(), SessionManager.getRecentSearchList());
                }
            }

            @Override
            public void onQueryTextSubmit(String query) {
                // Empty submissions are ignored, so a blank query is never saved or searched for.
                if (!TextUtils.isEmpty(query)) {

                    searchKeyword = query;
                    SessionManager.addRecentSearch(query);

                    adapter.bindChildList(adapter.getDays(), new ArrayList<>());

                    // Search loads pass "3" where the other loads pass "30".
                    presenter.loadEventList("2", null, null, "3",
                            calendarListShowTypes, searchKeyword, null, getFirstItemDate(), getLastItemDate(), false, false, false);

                    ll_calendar_and_list.setVisibility(View.VISIBLE);
                    ll_recent_search.setVisibility(View.GONE);
                }
            }
        });
        view_search_topbar.setTopBarSearchOnCloseListener(new TopBarSearchOnCloseListener() {
            @Override
            public void onClose() {
                hideSearchView();
            }
        });
    }

    /**
     * Returns a date only when at least two days are loaded; with zero or one day it is null, and
     * the presenter gets no lower bound.
     */
    private String getFirstItemDate() {
        ArrayList<EventDay> localDays = adapter.getDays();
        if (localDays != null && localDays.size() > 1) {
            return localDays.get(0).getDate();
        }
        return null;
    }

    /**
     * The last date is taken at getItemCount minus one, under the same rule of at least two days.
     */
    private String getLastItemDate() {
        ArrayList<EventDay> localDays = adapter.getDays();
        if (localDays != null && localDays.size() > 1) {
            return localDays.get(adapter.getItemCount() - 1).getDate();
        }
        return null;
    }

}
