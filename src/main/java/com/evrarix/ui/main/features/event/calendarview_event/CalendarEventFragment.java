/*
 * Shows a month calendar with a list of the selected day's events below it, topped by an almanac
 * header, and opens a detail screen when a list item is tapped. Date changes can come from the
 * calendar, from callers such as selectDate, goToDate and scrollToToday, or from month paging.
 * They update the curYear/curMonth/curDay strings and ask the presenter either for a month range
 * of dates to mark or for one day's events. The presenter answers through onSchemeDataLoaded and
 * onEventsLoaded, which add device calendar entries read locally. The almanac is fetched over HTTP
 * on a background thread and applied on the UI thread. In RSVP mode the list is hidden, and date
 * clicks, month paging and refreshEvents request nothing.
 */
package com.evrarix.ui.main.features.event.calendarview_event;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.evrarix.R;
import com.evrarix.base.AppContext;
import com.evrarix.base.BaseFragment;
import com.evrarix.calendarview.CalendarDate;
import com.evrarix.calendarview.CalendarLayout;
import com.evrarix.calendarview.CalendarView;
import com.evrarix.db.ConversationDao;
import com.evrarix.db.DeviceCalendarEventEntity;
import com.evrarix.helper.OnItemClickListener;
import com.evrarix.helper.SessionManager;
import com.evrarix.helper.util.DateUtil;
import com.evrarix.helper.util.EventListUtil;
import com.evrarix.helper.util.FragmentNavigator;
import com.evrarix.helper.util.RecyclerViewUtil;
import com.evrarix.model.AlmanacResponse;
import com.evrarix.model.CalendarDayInfo;
import com.evrarix.model.CalendarEventBase;
import com.evrarix.model.EventInfo;
import com.evrarix.model.remote.EventActivityItem;
import com.evrarix.model.remote.EventModel;
import com.evrarix.model.remote.SchemeItem;
import com.evrarix.model.remote.ToDoModel;
import com.evrarix.model.remote.response.EventListResponse;
import com.evrarix.ui.main.features.activity.detail.ActivityDetailFragment;
import com.evrarix.ui.main.features.event.EventDetailFragment;
import com.evrarix.ui.main.features.event.device_calendar.DeviceCalendarEventFragment;
import com.evrarix.ui.main.features.event.todo_list.detail.ToDoDetailFragment;
import com.evrarix.ui.main.features.explore.details.ExploreDetailFragment;
import com.zqc.opencc.android.lib.ChineseConverter;
import com.zqc.opencc.android.lib.ConversionType;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CalendarEventFragment extends BaseFragment implements CalendarView.OnDateSelectedListener, CalendarView.OnYearChangeListener, CalendarEventContract.View {

    @BindView(R.id.calendarView)
    protected CalendarView mCalendarView;
    @BindView(R.id.calendarLayout)
    protected CalendarLayout mCalendarLayout;
    @BindView(R.id.rv_evens)
    RecyclerView rv_evens;
    Unbinder unbinder;
    /**
     * A reusable Date for turning millisecond strings into dates; setTime is called before every
     * read, so its value means nothing between uses.
     */
    private Date cachedDate = new Date();
    /**
     * Static, so every instance shares it: the last chosen date as {year, 1-based month, day},
     * written on clicks, by loadCurrentMonth and by goToDate.
     */
    public static int[] selectedDate = new int[3];
    private LinearLayoutManager layoutManager;
    private CalendarEventRecyclerViewAdapter adapter;
    private ArrayList<EventActivityItem> privateEvents;
    private ArrayList<EventActivityItem> activities;
    private ArrayList<EventModel> publicEvents;
    private ArrayList<ToDoModel> todoItems;
    private ArrayList<CalendarEventBase> deviceEvents;
    /**
     * This is the same list instance the adapter got at setup; buildEventList clears and refills
     * it rather than creating a new one.
     */
    private List<EventInfo> events = new ArrayList<>();
    /**
     * Also held by the adapter as its header; loadAlmanac copies fields into this object instead
     * of replacing it.
     */
    private CalendarDayInfo almanacDay = new CalendarDayInfo();
    /**
     * Type codes sent with every month-range request; filled by initFilterTypes.
     */
    private ArrayList<String> filterTypes = new ArrayList<>();
    /**
     * Selected date as strings, used to build every single-day request. They start unpadded, such
     * as "3", but buildEventList rewrites month and day zero-padded, such as "03".
     */
    protected String curYear, curMonth, curDay;
    /**
     * Used only when the session locale is traditional Chinese, to convert the almanac text.
     */
    private ConversionType converterType = ConversionType.S2T;
    /**
     * Read from the arguments in onCreateView, before setupViews branches on it.
     */
    private boolean isRsvpCalendar = false;
    protected CalendarEventContract.Presenter presenter;


    /**
     * A non-empty createEvent makes setupViews load the day's events and almanac immediately
     * instead of waiting for a date click.
     */
    public static CalendarEventFragment newInstanceWithEvent(String createEvent, boolean isLoad) {
        CalendarEventFragment fragment = new CalendarEventFragment();
        Bundle bundle = new Bundle();
        bundle.putString("createEvent", createEvent);
        bundle.putBoolean("isLoad", isLoad);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static CalendarEventFragment newInstanceRsvp(boolean isRsvpCalendar) {
        CalendarEventFragment fragment = new CalendarEventFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isRSVPCalendar", isRsvpCalendar);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_calendar_event, container, false);
        if (getArguments() != null) {
            this.isRsvpCalendar = getArguments().getBoolean("isRSVPCalendar", false);
        }
        setupViews(v);
        return v;
    }

    /**
     * Order matters: the presenter and view binding must exist before the listeners, the initial
     * loads and the adapter use them.
     */
    public void setupViews(View v) {
        presenter = new CalendarEventPresenterImpl(this);
        // Every @BindView field is null until this call and is null again after onDestroyView.
        unbinder = ButterKnife.bind(this, v);
        // setupViews runs on each onCreateView, but unregistering happens only in onDestroy, so
        // this check stops a second registration when the view is recreated.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mCalendarView.setOnDateSelectedListener(this);
        mCalendarView.setOnYearChangeListener(this);
        // Seeds the selected date from the calendar's current day, unpadded.
        curYear = mCalendarView.getCurYear() + "";
        curMonth = mCalendarView.getCurMonth() + "";
        curDay = mCalendarView.getCurDay() + "";
        initFilterTypes();
        if (isRsvpCalendar) {
            rv_evens.setVisibility(View.GONE);
        } else {
            // The month range for the marks is always requested; the single day is loaded only
            // when alwaysLoad is set or a createEvent argument is present.
            loadCurrentMonth();
            // Any exception here, such as one from an absent arguments bundle, is printed and
            // setup carries on.
            try {
                String createEvent = getArguments().getString("createEvent", "");
                if (alwaysLoad || !TextUtils.isEmpty(createEvent)) {
                    loadAlmanac();
                    presenter.loadEvents(this.curYear + "-" + this.curMonth + "-" + this.curDay);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        mCalendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                // An outside listener hears about the page change first; this fragment then
                // requests marks for the new month range.
                if (monthListener != null) {
                    monthListener.onMonthChange(year, month);
                }
                loadMonth(year, month);
            }
        });
        layoutManager = RecyclerViewUtil.createLinearLayoutManager(getActivity());
        // viewType and alwaysLoad are read during setup, so they must be set before the view is
        // created.
        adapter = new CalendarEventRecyclerViewAdapter(getActivity(), rv_evens, almanacDay, events, new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position 0 is the almanac header
                if (position == 0) {
                    return;
                }
                if (CalendarEventFragment.this.events != null && CalendarEventFragment.this.events.size() > 0) {
                    // The list index is one less than the adapter position because row 0 is the
                    // header; position 3 maps to events.get(2).
                    EventInfo eventBean = CalendarEventFragment.this.events.get(position - 1);
                    Log.d("Sam", "EventBean : " + eventBean.toString());
                    int eventType = -1;
                    // Maps the type string to a screen code; an unknown type keeps -1, which
                    // matches no case below, so the tap does nothing.
                    switch (eventBean.type) {
                        case "private_event":
                            eventType = 1;
                            break;
                        case "activity":
                            eventType = 2;
                            break;
                        case "public_event":
                            eventType = 3;
                            break;
                        case "todo_list":
                            eventType = 0;
                            break;
                        case "device_calendar":
                            eventType = 4;
                            break;
                    }
                    switch (eventType) {
                        case 0:
                            FragmentNavigator.navigate(CalendarEventFragment.this.getActivity(), ToDoDetailFragment.newInstance(String.valueOf(eventBean.id), 4), 2);
                            break;
                        case 1:
                            FragmentNavigator.navigate(CalendarEventFragment.this.getActivity(), EventDetailFragment.newInstance(eventBean.id, "1"), 2);
                            break;
                        case 2:
                            FragmentNavigator.navigate(CalendarEventFragment.this.getActivity(), ActivityDetailFragment.newInstance2(eventBean.id, "2"), 2);
                            break;
                        case 3:
                            FragmentNavigator.navigate(CalendarEventFragment.this.getActivity(), ExploreDetailFragment.newInstance(eventBean.id, "3"), 2);
                            break;
                        case 4:
                            FragmentNavigator.navigate(CalendarEventFragment.this.getActivity(), DeviceCalendarEventFragment.newInstance(eventBean.id), 2);
                            break;
                    }
                }
            }
        }, viewType);
        rv_evens.setAdapter(adapter);
        rv_evens.setLayoutManager(layoutManager);
    }

    @Override
    public void onYearChange(int year) {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onDateSelected(CalendarDate calendarDate, boolean isClick) {
        // Posted for every selection, clicked or programmatic, before the date fields change.
        EventBus.getDefault().post(new CalendarRefreshEvent(calendarDate, isClick, 1));
        curYear = calendarDate.getYear() + "";
        curMonth = calendarDate.getMonth() + "";
        curDay = calendarDate.getDay() + "";
        // Only user clicks store selectedDate and load data; a programmatic selection just updates
        // the date strings.
        if (isClick) {
            selectedDate = new int[]{calendarDate.getYear(), calendarDate.getMonth(), calendarDate.getDay()};
            // refresh redraws the calendar so the new selectedDate highlight shows.
            mCalendarView.refresh();
            if (!isRsvpCalendar) {
                presenter.loadEvents(calendarDate.getYear() + "-" + calendarDate.getMonth() + "-" + calendarDate.getDay());
                loadAlmanac();
            }
        }
    }

    /**
     * Increases with each almanac request; only the response whose captured id still equals this
     * value updates the header.
     */
    private int almanacRequestId = 0;

    // Fetches the almanac (yi / ji) for the current day and shows it in the list header
    private void loadAlmanac() {
        // For example, two quick date taps get ids 1 and 2; if response 1 arrives after response
        // 2, it sees 1 != 2 and is dropped.
        final int requestId = ++almanacRequestId;
        // The date is captured now because curYear/curMonth/curDay may change before the response
        // arrives.
        final String reqYear = curYear, reqMonth = curMonth, reqDay = curDay;
        String requestUrl = "http://v.juhe.cn/laohuangli/d?date=" + curYear + "-" + curMonth + "-" + curDay + "&key=YOUR_API_KEY";
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder().url(requestUrl).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // Bad JSON, a missing body or a null data field throws and is printed by the
                    // catch below, leaving the header unchanged.
                    AlmanacResponse.Data data = new Gson().fromJson(response.body().string(), AlmanacResponse.class).getData();
                    final CalendarDayInfo day = new CalendarDayInfo();
                    // This database read and the parsing below run on the OkHttp callback thread,
                    // not the UI thread.
                    day.dayEvents = ConversationDao.getEventsForDate(reqYear + "", reqMonth + "", reqDay + "");
                    day.date = CalendarUtil.parseDate(reqYear + "-" + reqMonth + "-" + reqDay, "yyyy-MM-dd");
                    // The trim makes whitespace-only text count as empty; empty values are
                    // replaced by fixed placeholder text so the header never shows blank.
                    day.yi = TextUtils.isEmpty(data.getYi().trim()) ? "暂无" : data.getYi();
                    day.ji = TextUtils.isEmpty(data.getJi().trim()) ? "暂无" : data.getJi();
                    if (SessionManager.getLocale().equals(Locale.TRADITIONAL_CHINESE)) {
                        day.yi = ChineseConverter.convert(day.yi, converterType, getActivity());
                        day.ji = ChineseConverter.convert(day.ji, converterType, getActivity());
                    }
                    // The shared almanacDay and the adapter may only be touched on the main
                    // thread.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A newer loadAlmanac call has started since this request, so this
                            // result is stale.
                            if (requestId != almanacRequestId) {
                                return;
                            }
                            // Fields are copied into the existing object because the adapter holds
                            // a reference to almanacDay.
                            almanacDay.dayEvents = day.dayEvents;
                            almanacDay.date = day.date;
                            almanacDay.yi = day.yi;
                            almanacDay.ji = day.ji;
                            adapter.setAlmanac(almanacDay);
                        }
                    });
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Always works from today, not from the selected date; the local curYear and curMonth shadow
     * the fields. For example, in March 2024 it requests "2024-3" shifted by one month back and
     * one forward.
     */
    protected void loadCurrentMonth() {
        Calendar calendar = Calendar.getInstance();
        int curYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so 1 is added to give March as 3.
        int curMonth = calendar.get(Calendar.MONTH) + 1;
        String fromDate = CalendarUtil.shiftMonth(curYear + "-" + curMonth, -1);
        String toDate = CalendarUtil.shiftMonth(curYear + "-" + curMonth, 1);
        // Resets the shared highlight to today.
        selectedDate = new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE)};
        presenter.loadEventsInRange(fromDate, toDate, filterTypes);
    }

    @Override
    public void onSchemeDataLoaded(ArrayList<SchemeItem> schemeItems) {
        // The presenter may answer after the view has been destroyed and unbound.
        if (mCalendarView == null) return;
        List<CalendarDate> schemeDates = new ArrayList<>();
        // Device events are gathered from day 01 to day 31 of the selected month.
        Date from = CalendarUtil.parseDate(curYear + "-" + curMonth + "-" + "01", "yyyy-MM-dd");
        Date to = CalendarUtil.parseDate(curYear + "-" + curMonth + "-31", "yyyy-MM-dd");
        ArrayList<DeviceCalendarEventEntity> deviceCalendarEvents = ConversationDao.getDeviceEventsBetween(AppContext.getInstance(), from, to, null);
        if (deviceCalendarEvents != null && deviceCalendarEvents.size() > 0) {
            for (int i = 0; i < deviceCalendarEvents.size(); i++) {
                DeviceCalendarEventEntity deviceEvent = deviceCalendarEvents.get(i);
                // Device start times are millisecond strings; a non-numeric value throws
                // NumberFormatException here.
                cachedDate.setTime(Long.parseLong(deviceEvent.getStartDateTime()));
                int[] date = CalendarUtil.toDateParts(cachedDate);
                schemeDates.add(createScheme(date[0], date[1], date[2], Color.BLUE, ""));
            }
        }
        if (schemeItems != null && schemeItems.size() != 0) {
            for (int i = 0; i < schemeItems.size(); i++) {
                SchemeItem schemeItem = schemeItems.get(i);
                // Server dates that splitDate cannot split come back null and are skipped.
                String[] date = CalendarUtil.splitDate(schemeItem.getDate());
                int marked = schemeItem.getMarked();
                if (date != null) {
                    // Marked items get a single-space scheme text and unmarked ones get empty
                    // text; both are blue.
                    CalendarDate calendarDate = createScheme(Integer.parseInt(date[0]), Integer.parseInt(date[1]), Integer.parseInt(date[2]), Color.BLUE, marked == 0 ? "" : " ");
                    schemeDates.add(calendarDate);
                }
            }
        }
        // Device and server marks are combined into one map, replacing what the calendar showed
        // before.
        mCalendarView.setSchemeDate(CalendarUtil.toSchemeMap(schemeDates));
        // Notified only after the calendar has its new marks.
        if (dataListener != null) {
            dataListener.onDataChanged();
        }
    }


    OnDataChangedListener dataListener;

    public void setDataListener(OnDataChangedListener dataListener) {
        this.dataListener = dataListener;
    }

    public interface OnDataChangedListener {
        void onDataChanged();
    }

    /**
     * Moves to a date and loads its almanac and events without requesting the month range; use
     * selectDateWithMonth when the month may change. It writes
     * EventDetailPresenterImpl.selectedDate, not this class's selectedDate.
     */
    public void selectDate(int year, int month, int day) {
        this.curYear = year + "";
        this.curMonth = month + "";
        this.curDay = day + "";
        EventDetailPresenterImpl.selectedDate = new int[]{year, month, day};
        mCalendarView.scrollToDate(year, month, day);
        loadAlmanac();
        presenter.loadEvents(year + "-" + month + "-" + day);
    }

    /**
     * Reloads the header and list for the stored date, for example after an event was edited
     * elsewhere.
     */
    public void reloadData() {
        loadAlmanac();
        presenter.loadEvents(this.curYear + "-" + this.curMonth + "-" + this.curDay);
    }

    @Override
    public void onEventsLoaded(EventListResponse response) {
        // buildEventList returns the refilled events list, so the adapter gets the same instance
        // back with new contents.
        events = buildEventList(response);
        adapter.setEvents(events);
    }

    /**
     * When the layout is collapsed, this opens the year view at curYear; when it is expanded, it
     * collapses the layout.
     */
    public void toggleCalendar() {
        if (!mCalendarLayout.isExpand()) {
            mCalendarView.showYear(Integer.parseInt(curYear));
        } else {
            mCalendarLayout.toggle();
        }
    }

    public void expandCalendar() {
        mCalendarView.expand(true);
    }

    public void collapseCalendar() {
        mCalendarView.collapse(true);
    }

    /**
     * The almanac and day requests use the stored curYear/curMonth/curDay, which this method does
     * not set itself.
     */
    public void scrollToToday() {
        mCalendarView.scrollToToday();
        loadAlmanac();
        loadCurrentMonth();
        presenter.loadEvents(this.curYear + "-" + this.curMonth + "-" + this.curDay);
    }

    /**
     * Reloads the month marks for today's range and the day list for the stored date; in RSVP mode
     * it does nothing.
     */
    public void refreshEvents() {
        if (!isRsvpCalendar) {
            loadCurrentMonth();
            presenter.loadEvents(this.curYear + "-" + this.curMonth + "-" + this.curDay);
        }
    }

    /**
     * Can be called before the view exists: the posted task retries every 1000 ms until
     * mCalendarView is bound. The calendar argument is read only when the task runs.
     */
    public void goToDate(Calendar calendar) {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (mCalendarView != null) {
                    int curYear = calendar.get(Calendar.YEAR);
                    // Converts the zero-based Calendar month to the 1-based month the calendar
                    // view uses.
                    int curMonth = calendar.get(Calendar.MONTH) + 1;
                    int curDay = calendar.get(Calendar.DATE);
                    mCalendarView.scrollToDate(curYear, curMonth, curDay);
                    // Stores the highlight and redraws, but loads no events or almanac.
                    selectedDate = new int[]{curYear, curMonth, curDay};
                    mCalendarView.refresh();
                } else {
                    // view not created yet, retry later
                    new Handler().postDelayed(this, 1000);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; later calls that touch mCalendarView before a new
        // onCreateView would hit null.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in setupViews.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Requests marks for the month before through the month after. For example, (2024, 1) sends
     * "2024-1" shifted by -1 and +1, so December 2023 to February 2024 is covered.
     */
    public void loadMonth(int year, int month) {
        if (!isRsvpCalendar) {
            String fromDate = CalendarUtil.shiftMonth(year + "-" + month, -1);
            String toDate = CalendarUtil.shiftMonth(year + "-" + month, 1);
            presenter.loadEventsInRange(fromDate, toDate, filterTypes);
        }
    }

    private MonthChangeListener monthListener;

    public void setMonthChangeListener(MonthChangeListener monthListener) {
        this.monthListener = monthListener;
    }

    /**
     * Same as selectDate, but also requests the month range, so the marks follow a jump to another
     * month.
     */
    public void selectDateWithMonth(int year, int month, int day) {
        this.curYear = year + "";
        this.curMonth = month + "";
        this.curDay = day + "";
        EventDetailPresenterImpl.selectedDate = new int[]{year, month, day};
        mCalendarView.scrollToDate(year, month, day);
        loadMonth(year, month);
        loadAlmanac();
        presenter.loadEvents(year + "-" + month + "-" + day);
    }

    /**
     * Rebuilds the day list in a fixed order: private events, activities, public events, to-dos,
     * then device calendar entries. It returns the same events instance it clears, and a null or
     * empty source list is simply skipped.
     */
    private List<EventInfo> buildEventList(EventListResponse response) {
        if (events != null && events.size() > 0) {
            events.clear();
        }
        // The response lists are kept in fields, replacing those from the previous load.
        privateEvents = response.getPrivateEvents();
        activities = response.getActivities();
        publicEvents = response.getPublicEvents();
        todoItems = response.getTodoItems();
        if (privateEvents != null && privateEvents.size() > 0) {
            for (int i = 0; i < privateEvents.size(); i++) {
                EventActivityItem privateEvent = privateEvents.get(i);
                EventInfo eventBean = new EventInfo();
                eventBean.type = "private_event";
                eventBean.id = privateEvent.getId() + "";
                eventBean.title = privateEvent.getTitle();
                eventBean.timestamp = privateEvent.getTimestamp() + "";
                eventBean.startDateTime = privateEvent.getStartDateTime();
                eventBean.endDateTime = privateEvent.getEndDateTime();
                eventBean.content = privateEvent.getContent();
                eventBean.location = privateEvent.getLocation();
                events.add(eventBean);
            }
        }


        if (activities != null && activities.size() > 0) {
            for (int i = 0; i < activities.size(); i++) {
                EventActivityItem activity = activities.get(i);
                EventInfo eventBean = new EventInfo();
                eventBean.type = "activity";
                eventBean.id = activity.getId() + "";
                eventBean.title = activity.getTitle();
                eventBean.timestamp = activity.getTimestamp() + "";
                eventBean.startDateTime = activity.getStartDateTime();
                eventBean.endDateTime = activity.getEndDateTime();
                eventBean.content = activity.getContent();
                eventBean.location = activity.getLocation();
                events.add(eventBean);
            }
        }
        if (publicEvents != null && publicEvents.size() > 0) {
            for (int i = 0; i < publicEvents.size(); i++) {
                EventModel publicEvent = publicEvents.get(i);
                EventInfo eventBean = new EventInfo();
                eventBean.type = "public_event";
                eventBean.id = publicEvent.getId() + "";
                eventBean.title = publicEvent.getTitle();
                eventBean.timestamp = publicEvent.getTimestamp() + "";
                eventBean.startDateTime = publicEvent.getStartDateTime();
                eventBean.endDateTime = publicEvent.getEndDateTime();
                eventBean.content = publicEvent.getContent();
                eventBean.location = publicEvent.getLocation();
                events.add(eventBean);
            }
        }
        // To-dos carry no end time or content, and their location is set to an empty string.
        if (todoItems != null && todoItems.size() > 0) {
            for (int i = 0; i < todoItems.size(); i++) {
                ToDoModel todoItem = todoItems.get(i);
                EventInfo eventBean = new EventInfo();
                eventBean.type = "todo_list";
                eventBean.id = todoItem.getId() + "";
                eventBean.title = todoItem.getTitle();
                eventBean.timestamp = todoItem.getTimestamp() + "";
                eventBean.startDateTime = todoItem.getStartDateTime();
                eventBean.location = "";
                events.add(eventBean);
            }
        }

        // The zero padding is written back into the fields, so later request strings use it too.
        // For example, day "5" and month "3" become "05" and "03", giving "05/03/2024" here and
        // "2024-03-05" in the next loadEvents.
        this.curDay = curDay.length() == 1 ? "0" + curDay : curDay;
        this.curMonth = curMonth.length() == 1 ? "0" + curMonth : curMonth;
        String date = curDay + "/" + curMonth + "/" + curYear;
        // Device events are looked up by the selected day in dd/MM/yyyy form.
        deviceEvents = EventListUtil.getDeviceEventsByDate(getHostContext(), date, null);
        if (deviceEvents != null && deviceEvents.size() > 0) {
            for (int i = 0; i < deviceEvents.size(); i++) {
                CalendarEventBase deviceEvent = deviceEvents.get(i);
                EventInfo eventBean = new EventInfo();
                eventBean.type = "device_calendar";
                eventBean.id = deviceEvent.getId() + "";
                eventBean.title = deviceEvent.getTitle();
                // Start and end arrive as millisecond strings; a non-numeric value throws out of
                // onEventsLoaded, since nothing here catches it.
                cachedDate.setTime(Long.parseLong(deviceEvent.getStartDateTime()));
                eventBean.startDateTime = DateUtil.formatDate(cachedDate);
                cachedDate.setTime(Long.parseLong(deviceEvent.getEndDateTime()));
                eventBean.endDateTime = DateUtil.formatDate(cachedDate);
                eventBean.location = deviceEvent.getLocation();
                // Device entries put their content into description, while the server types use
                // content.
                eventBean.description = deviceEvent.getContent();
                events.add(eventBean);
            }
        }
        return events;
    }

    /**
     * Builds a calendar mark for one day. The color and text tell the calendar how to draw it, and
     * the empty Scheme object is attached so the date counts as marked.
     */
    private CalendarDate createScheme(int year, int month, int day, int color, String text) {
        CalendarDate calendarDate = new CalendarDate();
        calendarDate.setYear(year);
        calendarDate.setMonth(month);
        calendarDate.setDay(day);
        calendarDate.setSchemeColor(color);
        calendarDate.setSchemeText(text);
        calendarDate.setScheme(new CalendarDate.Scheme());
        return calendarDate;
    }

    private void initFilterTypes() {
        // Cleared first so a repeated setupViews does not add the codes twice.
        filterTypes.clear();
        filterTypes.add("1");
        filterTypes.add("2");
        filterTypes.add("3");
        filterTypes.add("4");
    }

    /**
     * Passed to the adapter constructor in setupViews; changing it later has no effect on an
     * existing view.
     */
    protected int viewType = 0;
    /**
     * Checked only in setupViews. When true, the day's events and almanac load on creation even
     * without a createEvent argument.
     */
    public boolean alwaysLoad = false;

}
