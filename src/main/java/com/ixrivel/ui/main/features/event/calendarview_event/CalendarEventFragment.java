/*
 * Shows a month calendar with marked days above a list of the selected day's items, and opens a
 * detail screen when an item is tapped. Selecting a date, by click or through the public select
 * and reset methods, stores year, month and day as strings, asks the presenter for that day's
 * items and starts an asynchronous almanac request for the list header. The presenter answers
 * through onSchemeDatesLoaded, which merges local device-calendar events with server dates into
 * day marks, and through onItemListLoaded, which flattens the server lists plus device events into
 * one EventBean list shared with the adapter. In RSVP mode the list is hidden, and the initial
 * load, date clicks, reloadCurrentMonth and loadMonthSchemes skip loading.
 */
package com.ixrivel.ui.main.features.event.calendarview_event;

import android.annotation.SuppressLint;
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
import com.evrarix.calendarview.CalendarDay;
import com.evrarix.calendarview.CalendarLayout;
import com.evrarix.calendarview.CalendarView;
import com.ixrivel.R;
import com.ixrivel.base.BaseApplication;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.db.CalendarDbHelper;
import com.ixrivel.db.DeviceCalendarEventEntity;
import com.ixrivel.helper.OnItemClickListener;
import com.ixrivel.helper.UserSession;
import com.ixrivel.helper.util.CalendarListUtil;
import com.ixrivel.helper.util.DateUtil;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.helper.util.RecyclerViewUtil;
import com.ixrivel.model.CalendarHeadBean;
import com.ixrivel.model.DeviceCalendarEvent;
import com.ixrivel.model.EventBean;
import com.ixrivel.model.EventHeadMesBean;
import com.ixrivel.model.api.CalendarDate;
import com.ixrivel.model.api.CalendarEventActivity;
import com.ixrivel.model.api.CalendarPublicEvent;
import com.ixrivel.model.api.CalendarToDoItem;
import com.ixrivel.model.api.response.CalendarItemListResponse;
import com.ixrivel.ui.main.features.activity.detail.ActivityDetailFragment;
import com.ixrivel.ui.main.features.event.EventDetailFragment;
import com.ixrivel.ui.main.features.event.device_calendar.DeviceCalendarEventFragment;
import com.ixrivel.ui.main.features.event.todo_list.detail.ToDoDetailFragment;
import com.ixrivel.ui.main.features.explore.details.ExploreDetailFragment;
import com.zqc.opencc.android.lib.ChineseConverter;
import com.zqc.opencc.android.lib.ConversionType;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the view side of the calendar contract: the presenter built in initViews reports back
 * through onSchemeDatesLoaded and onItemListLoaded.
 */
public class CalendarEventFragment extends BaseFragment implements CalendarView.OnDateSelectedListener, CalendarView.OnYearChangeListener, CalendarContract.View {

    @BindView(R.id.calendarView)
    protected CalendarView mCalendarView;
    @BindView(R.id.calendarLayout)
    protected CalendarLayout mCalendarLayout;
    protected CalendarContract.Presenter presenter;
    @BindView(R.id.rv_evens)
    RecyclerView rv_evens;
    private LinearLayoutManager layoutManager;
    private CalendarEventRecyclerViewAdapter adapter;

    /**
     * Selected date as unpadded strings such as "3" and "7" until buildEventBeans pads month and
     * day to "03" and "07"; every request string below is built from these fields.
     */
    protected String year, month, day;
    /**
     * Static, so every instance shares it; holds {year, month 1-12, day} of the last clicked date,
     * the device's today, or a date passed to scrollToCalendar.
     */
    public static int[] currentDate = new int[3];


    private ArrayList<CalendarEventActivity> privateEvents, activities;
    private ArrayList<CalendarPublicEvent> publicEvents;
    private ArrayList<CalendarToDoItem> todoItems;

    /**
     * The same list instance is handed to the adapter; buildEventBeans clears and refills it
     * rather than making a new one.
     */
    private List<EventBean> events = new ArrayList<>();
    private EventHeadMesBean headBean = new EventHeadMesBean();
    /**
     * Incremented on each almanac request; a response is applied only while its own id still
     * equals this value.
     */
    private int almanacRequestId = 0;

    Unbinder unbinder;

    private ArrayList<DeviceCalendarEvent> deviceEvents;

    /**
     * Reused scratch Date that turns the millisecond start and end strings of device events into
     * dates.
     */
    private Date calendarDate = new Date();

    /**
     * Filled by initWeekTags and passed unchanged to every loadCalendarDates call.
     */
    private ArrayList<String> weekTags = new ArrayList<>();
    /**
     * Used only when the session locale is traditional Chinese, to convert the almanac texts.
     */
    private ConversionType converterType = ConversionType.S2T;

    private boolean isRsvpCalendar = false;

    /**
     * Read once, when initViews builds the adapter; changing it later does not affect that
     * adapter.
     */
    protected int adapterMode = 0;

    /**
     * Must be set before the view is created: when true, initViews loads the day's items and
     * almanac even without a createEvent argument.
     */
    public boolean forceLoad = false;

    /**
     * A non-empty data string under createEvent makes initViews load the current day's items and
     * almanac immediately.
     */
    public static CalendarEventFragment newInstanceWithEvent(String data, boolean onlyLoad) {
        CalendarEventFragment fragment = new CalendarEventFragment();
        Bundle bundle = new Bundle();
        bundle.putString("createEvent", data);
        bundle.putBoolean("isLoad", onlyLoad);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The flag is read in onCreateView before initViews, so it decides at view creation whether
     * the item list is shown and loaded.
     */
    public static CalendarEventFragment newInstanceRsvp(boolean isRsvpCalendar) {
        CalendarEventFragment fragment = new CalendarEventFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isRSVPCalendar", isRsvpCalendar);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_calendar_event, container, false);

        Bundle arguments = getArguments();
        // Without arguments the fragment stays in normal, non-RSVP mode.
        if (arguments != null) {
            isRsvpCalendar = arguments.getBoolean("isRSVPCalendar", false);
        }

        initViews(view);

        return view;
    }

    public void initViews(View view) {
        // The presenter must exist before any load call below, and ButterKnife must bind before
        // the calendar listeners are set, since mCalendarView is null until then.
        presenter = new CalendarEventPresenterImpl(this);
        unbinder = ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroy.
        registerEventBus();
        mCalendarView.setOnDateSelectedListener(this);
        mCalendarView.setOnYearChangeListener(this);
        // Start from the calendar's current day so the first item and almanac requests have a
        // date.
        year = mCalendarView.getCurYear() + "";
        month = mCalendarView.getCurMonth() + "";
        day = mCalendarView.getCurDay() + "";

        initWeekTags();
        if (isRsvpCalendar) {
            rv_evens.setVisibility(View.GONE);
        } else {
            loadCurrentMonth();
            try {
                // If the fragment has no argument bundle this call throws and the catch below
                // skips the initial load.
                String eventArg = getArguments().getString("createEvent", "");
                if (forceLoad || !TextUtils.isEmpty(eventArg)) {
                    fetchAlmanac();
                    presenter.loadItemList(year + "-" + month + "-" + day);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        // Month changes are only forwarded; with no listener set they are ignored, and marks are
        // not reloaded here.
        mCalendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                if (monthChangeListener != null) {
                    monthChangeListener.onMonthChanged(year, month);
                }
            }
        });

        layoutManager = RecyclerViewUtil.createLinearLayoutManager(getActivity());

        // The adapter keeps the current headBean and events; later results reach it through
        // setHeadMes and setEvents.
        adapter = new CalendarEventRecyclerViewAdapter(getActivity(), rv_evens, headBean, events, new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Position 0 is the header row, so item p maps to events index p - 1; for example,
                // position 3 opens events.get(2).
                if (position == 0) return;
                if (events == null || events.size() <= 0) return;
                EventBean bean = events.get(position - 1);
                Log.d("Alex", "EventBean : " + bean.toString());
                int res;
                // The type name is mapped to a code and then to a detail screen; unknown types
                // leave res at -1 and nothing opens.
                switch (bean.typeName) {
                    case "todo_list":
                        res = 0;
                        break;
                    case "private_event":
                        res = 1;
                        break;
                    case "activity":
                        res = 2;
                        break;
                    case "public_event":
                        res = 3;
                        break;
                    case "device_calendar":
                        res = 4;
                        break;
                    default:
                        res = -1;
                        break;
                }
                switch (res) {
                    case 0: {
                        FragmentNavigator.open(getActivity(), ToDoDetailFragment.newInstance(String.valueOf(bean.id), 4), 2);
                        break;
                    }
                    case 1: {
                        FragmentNavigator.open(getActivity(), EventDetailFragment.newInstance(bean.id, "1"), 2);
                        break;
                    }
                    case 2: {
                        FragmentNavigator.open(getActivity(), ActivityDetailFragment.newInstance(bean.id, "2"), 2);
                        break;
                    }
                    case 3: {
                        FragmentNavigator.open(getActivity(), ExploreDetailFragment.newInstance(bean.id, "3"), 2);
                        break;
                    }
                    case 4: {
                        FragmentNavigator.open(getActivity(), DeviceCalendarEventFragment.newInstance(bean.id), 2);
                        break;
                    }
                    case -1:
                    default: {
                        break;
                    }
                }
            }
        }, adapterMode);
        rv_evens.setAdapter(adapter);
        rv_evens.setLayoutManager(layoutManager);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onDateSelected(CalendarDay calendar, boolean isClick) {
        // Every selection, clicked or not, is broadcast on the default EventBus before the fields
        // change.
        EventBus.getDefault().post(new CalendarEventMessage(calendar, isClick, 1));

        year = calendar.getYear() + "";
        month = calendar.getMonth() + "";
        day = calendar.getDay() + "";
        // Only clicks update currentDate and load data; other selections just move the year, month
        // and day fields.
        if (isClick) {
            currentDate = new int[]{calendar.getYear(), calendar.getMonth(), calendar.getDay()};
            mCalendarView.refreshSelection();
            if (!isRsvpCalendar) {
                presenter.loadItemList(calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay());
                fetchAlmanac();
            }
        }
    }

    /**
     * 获取当天的农历等信息
     */
    private void fetchAlmanac() {
        // The id and a copy of the date are taken now because the fields can change before the
        // response arrives, and the header must describe the day that was requested.
        final int requestId = ++almanacRequestId;
        final String year = this.year, month = this.month, day = this.day;
        // The almanac host is one setting, almanac_base_url (the start and the tests point it at
        // the backend stand-in on this machine).
        // The request is asynchronous; the callback runs on an OkHttp worker thread, hence the UI
        // post below. On failure the header keeps its previous values.
        OkHttpClient client = new OkHttpClient();
        // The date part uses the copied fields, so it is padded only if buildEventBeans has
        // already padded them.
        Request request = new Request.Builder()
                .url(System.getProperty("almanac_base_url", "http://v.juhe.cn/") + "laohuangli/d?date=" + year + "-" + month + "-" + day + "&key=YOUR_API_KEY")
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    Gson g = new Gson();
                    // A missing body, result or yi and ji text throws here and ends in the catch,
                    // so the old header stays.
                    CalendarHeadBean head = g.fromJson(response.body().string(), CalendarHeadBean.class);
                    CalendarHeadBean.ResultBean headBeanData = head.getResult();
                    final EventHeadMesBean headBean = new EventHeadMesBean();
                    {
                        // Festivals come from the local database for the same requested day, not
                        // from the response.
                        headBean.festivals = CalendarDbHelper.getFestivals("" + year, "" + month, "" + day);
                        headBean.date = DateFields.parseDate(year + "-" + month + "-" + day, "yyyy-MM-dd");
                        // Text that is blank after trimming is replaced by the new_no_null string;
                        // other text is kept as sent, untrimmed.
                        headBean.appropriate = (TextUtils.isEmpty(headBeanData.getYi().trim())
                                ? getString(R.string.new_no_null)
                                : headBeanData.getYi());

                        headBean.avoid = (TextUtils.isEmpty(headBeanData.getJi().trim())
                                ? getString(R.string.new_no_null)
                                : headBeanData.getJi());

                        {
                            // Locale.TRADITIONAL_CHINESE is zh_TW, so only that exact locale
                            // triggers the simplified-to-traditional conversion.
                            if (UserSession.getLocale().equals(Locale.TRADITIONAL_CHINESE)) {
                                headBean.appropriate = ChineseConverter.convert(headBean.appropriate,
                                        converterType, getActivity());
                                headBean.avoid = ChineseConverter.convert(headBean.avoid,
                                        converterType, getActivity());
                            }
                        }
                    }
                    // The header is built for the requested day and handed over on the main
                    // thread, unless a later request has been made since.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (requestId != almanacRequestId) {
                                return;
                            }
                            // The field and the adapter are both pointed at the new header so they
                            // stay in step.
                            CalendarEventFragment.this.headBean = headBean;
                            adapter.setHeadMes(headBean);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Uses the device clock, not the selected date: it sets currentDate to today and requests
     * marks from one month before to one month after the current month, but leaves the year, month
     * and day fields unchanged.
     */
    protected void loadCurrentMonth() {
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH) + 1;
        String startMonth = DateFields.shiftMonth(year + "-" + month, -1);
        String endMonth = DateFields.shiftMonth(year + "-" + month, +1);
        currentDate = new int[]{year, month, cal.get(Calendar.DAY_OF_MONTH)};
        presenter.loadCalendarDates(startMonth, endMonth, weekTags);
    }

    @Override
    public void onSchemeDatesLoaded(ArrayList<CalendarDate> dates) {
        // Results that arrive after onDestroyView, when the bound views are null, are dropped.
        if (mCalendarView == null) return;
        List<CalendarDay> list = new ArrayList<>();

        // Device events are read only for the selected month, day 01 to day 31, while the server
        // dates cover the three-month window.
        Date start = DateFields.parseDate(year + "-" + month + "-01", "yyyy-MM-dd");
        Date ends = DateFields.parseDate(year + "-" + month + "-31", "yyyy-MM-dd");
        ArrayList<DeviceCalendarEventEntity> deviceCalendarEventEntities = CalendarDbHelper.queryDeviceEvents(BaseApplication.getInstance(), start, ends, null);

        if (deviceCalendarEventEntities != null && deviceCalendarEventEntities.size() > 0) {
            for (int i = 0; i < deviceCalendarEventEntities.size(); i++) {
                DeviceCalendarEventEntity deviceCalendarEvent = deviceCalendarEventEntities.get(i);
                // Start times are millisecond strings; a non-numeric value throws
                // NumberFormatException.
                calendarDate.setTime(Long.parseLong(deviceCalendarEvent.getStartDateTime()));
                int yearInt = DateFields.toYearMonthDay(calendarDate)[0];
                int monthInt = DateFields.toYearMonthDay(calendarDate)[1];
                int dayInt = DateFields.toYearMonthDay(calendarDate)[2];
                // Device-event days get empty mark text and are added before the server dates, so
                // a day can appear in the list more than once.
                list.add(createSchemeDay(yearInt, monthInt, dayInt, 0xFF0000FF, ""));
            }
        }


        if (dates != null && dates.size() != 0) {
            for (int i = 0; i < dates.size(); i++) {

                CalendarDate date = dates.get(i);
                String dateStr = date.getDate();
                int pending_item_count = date.getPending_item_count();

                // Dates that cannot be split are skipped.
                String[] split = DateFields.splitDate(dateStr);

                if (split != null) {
                    // A day with pending items gets a single space as mark text, one without gets
                    // an empty string.
                    list.add(createSchemeDay(Integer.parseInt(split[0]),
                            Integer.parseInt(split[1]),
                            Integer.parseInt(split[2]),
                            0xFF0000FF, pending_item_count==0 ? "" : " "));
                }
            }
        }
        // All marks are replaced at once, then the listener is told.
        mCalendarView.setSchemeDate(DateFields.toSchemeMap(list));

        if (schemeListener != null) {
            schemeListener.onSchemesLoaded();
        }
    }

    /**
     * Optional; called after each mark update.
     */
    SchemeListener schemeListener;

    public void setSchemeListener(SchemeListener listener) {
        schemeListener = listener;
    }

    public interface SchemeListener {
        void onSchemesLoaded();
    }

    @Override
    public void onYearChanged(int year) {
    }

    /**
     * Unlike a click, this sets the fields directly, does not touch currentDate, and loads the
     * almanac and items without checking RSVP mode.
     */
    public void selectDate(int year, int month, int day) {
        this.year = year + "";
        this.month = month + "";
        this.day = day + "";
        // Read by the month and week views to highlight the selected day.
        mCalendarView.selectedDate = new int[]{year, month, day};

        mCalendarView.scrollToDate(year, month, day);

        fetchAlmanac();
        presenter.loadItemList(year + "-" + month + "-" + day);
    }

    /**
     * Reloads the selected day's header and items without touching the month marks.
     */
    public void refreshEvents(){
        fetchAlmanac();
        presenter.loadItemList(year + "-" + month + "-" + day);
    }

    @Override
    public void onItemListLoaded(CalendarItemListResponse itemListResponse) {
        // buildEventBeans returns the same list instance, refilled.
        events = buildEventBeans(itemListResponse);
        adapter.setEvents(events);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which is why late callbacks check mCalendarView for
        // null.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A collapsed layout opens the year view for the selected year; an expanded one shrinks.
     */
    public void toggleCalendar() {
        if (!mCalendarLayout.isExpanded()) {
            mCalendarView.showYearView(Integer.parseInt(year));
        } else {
            mCalendarLayout.shrink();
        }
    }

    public void expandCalendar(){
        mCalendarView.expand(true);
    }

    public void collapseCalendar(){
        mCalendarView.collapse(true);
    }

    /**
     * The almanac and item load read the year, month and day fields as they are at call time;
     * loadCurrentMonth does not change them.
     */
    public void resetToToday() {

        mCalendarView.scrollToToday();
        fetchAlmanac();
        loadCurrentMonth();
        presenter.loadItemList(year + "-" + month + "-" + day);
    }

    /**
     * Reloads marks around today and the selected day's items, skipped entirely in RSVP mode.
     */
    public void reloadCurrentMonth() {
        if (!isRsvpCalendar) {
            loadCurrentMonth();
            presenter.loadItemList(year + "-" + month + "-" + day);
        }
    }

    /**
     * Like selectDate, plus a mark reload around the target month; only the mark reload checks
     * RSVP mode.
     */
    public void selectDateAndLoad(int year, int month, int day) {
        this.year = year + "";
        this.month = month + "";
        this.day = day + "";
        mCalendarView.selectedDate = new int[]{year, month, day};
        mCalendarView.scrollToDate(year, month, day);
        {
            loadMonthSchemes(year, month);
        }
        fetchAlmanac();
        presenter.loadItemList(year + "-" + month + "-" + day);
    }

    /**
     * Items are appended in a fixed order, private events, activities, public events, to-dos, then
     * device events, which is the order the list shows.
     */
    private List<EventBean> buildEventBeans(CalendarItemListResponse itemListResponse) {
        if (events != null && events.size() > 0) {
            events.clear();
        }

        privateEvents = itemListResponse.getPrivate_event();
        activities = itemListResponse.getActivity();
        publicEvents = itemListResponse.getPublic_event();
        todoItems = itemListResponse.getTodo_list();

        if (privateEvents != null && privateEvents.size() > 0) {
            for (int i = 0; i < privateEvents.size(); i++) {
                CalendarEventActivity event = privateEvents.get(i);
                EventBean bean = new EventBean();
                bean.typeName = "private_event";
                bean.id = event.getEvent_id() + "";
                bean.name = event.getName();
                bean.status = event.getEvent_user_status() + "";
                bean.start_datetime = event.getStart_datetime();
                bean.end_datetime = event.getEnd_datetime();
                bean.banner_image_url = event.getBanner_image_url();
                bean.address = event.getLocation_title();
                events.add(bean);
            }
        }

        if (activities != null && activities.size() > 0) {
            for (int i = 0; i < activities.size(); i++) {
                CalendarEventActivity event = activities.get(i);
                EventBean bean = new EventBean();
                bean.typeName = "activity";
                bean.id = event.getEvent_id() + "";
                bean.name = event.getName();
                bean.status = event.getEvent_user_status() + "";
                bean.start_datetime = event.getStart_datetime();
                bean.end_datetime = event.getEnd_datetime();
                bean.banner_image_url = event.getBanner_image_url();
                bean.address = event.getLocation_title();
                events.add(bean);
            }
        }

        if (publicEvents != null && publicEvents.size() > 0) {
            for (int i = 0; i < publicEvents.size(); i++) {
                CalendarPublicEvent event = publicEvents.get(i);
                EventBean bean = new EventBean();
                bean.typeName = "public_event";
                bean.id = event.getEvent_id() + "";
                bean.name = event.getName();
                bean.status = event.getEvent_user_status() + "";
                bean.start_datetime = event.getStart_datetime();
                bean.end_datetime = event.getEnd_datetime();
                // Public events use the square image, not the banner.
                bean.banner_image_url = event.getSquare_image_url();
                bean.address = event.getLocation_title();
                events.add(bean);
            }
        }

        if (todoItems != null && todoItems.size() > 0) {
            for (int i = 0; i < todoItems.size(); i++) {
                CalendarToDoItem event = todoItems.get(i);
                EventBean bean = new EventBean();
                bean.typeName = "todo_list";
                bean.id = event.getTodo_list_id() + "";
                bean.name = event.getName();
                bean.status = event.getTodo_list_user_status() + "";
                // To-dos have only an expiry time, stored as the start; their end stays unset.
                bean.start_datetime = event.getExpiry_at();
                bean.address = "";
                events.add(bean);
            }
        }

        // Pads the fields themselves, for example "7" becomes "07", so every later request uses
        // the padded form too.
        day = day.length() == 1 ? "0" + day : day;
        month = month.length() == 1 ? "0" + month : month;

        // Device events are looked up by a day/month/year string, for example "07/03/" followed by
        // the year.
        String selectedDate = day + "/" + month + "/" + year;

        deviceEvents = CalendarListUtil.getDeviceEvents(getHostContext(), selectedDate, null);
        if (deviceEvents != null && deviceEvents.size() > 0) {
            for (int i = 0; i < deviceEvents.size(); i++) {
                DeviceCalendarEvent event = deviceEvents.get(i);

                EventBean bean = new EventBean();
                bean.typeName = "device_calendar";
                bean.id = event.getEventId();
                bean.name = event.getTitle();
                // Device times are millisecond strings formatted for display; a non-numeric value
                // throws.
                calendarDate.setTime(Long.parseLong(event.getStartDateTime()));
                bean.start_datetime = DateUtil.formatDateTime(calendarDate);
                calendarDate.setTime(Long.parseLong(event.getEndDateTime()));
                bean.end_datetime = DateUtil.formatDateTime(calendarDate);
                bean.address = event.getLocation();
                bean.content = event.getContent();
                events.add(bean);
            }
        }
        return events;
    }

    /**
     * 创建带标记的日历对象
     *
     * @param year     year
     * @param month    month
     * @param day      day
     * @param color    标记颜色
     * @param text     月历标记
     * @return 返回day对象
     */
    private CalendarDay createSchemeDay(int year, int month, int day, int color, String text) {
        CalendarDay calendarDay = new CalendarDay();
        calendarDay.setYear(year);
        calendarDay.setMonth(month);
        calendarDay.setDay(day);
        calendarDay.setSchemeColor(color);
        calendarDay.setScheme(text);
        // Each day also gets one default Scheme added alongside the color and text.
        calendarDay.addScheme(new CalendarDay.Scheme());
        return calendarDay;
    }

    /**
     * 初始化标记对象
     */
    private void initWeekTags() {
        //添加自定义标记
        weekTags.clear();
        // Cleared first, so repeated calls still leave exactly the four tags "1" to "4".
        weekTags.add("1");
        weekTags.add("2");
        weekTags.add("3");
        weekTags.add("4");
    }

    public void scrollToCalendar(java.util.Calendar targetDate) {
        // The Handler posts to the calling thread's looper; while the view is not bound the
        // runnable reposts itself every second.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (mCalendarView != null) {
                    int year = targetDate.get(java.util.Calendar.YEAR);
                    // Calendar.MONTH is 0-based, so one is added to match the 1-based months used
                    // everywhere else.
                    int month = targetDate.get(java.util.Calendar.MONTH) + 1;
                    int day = targetDate.get(java.util.Calendar.DAY_OF_MONTH);
                    mCalendarView.scrollToDate(year, month, day);
                    currentDate = new int[]{year, month, day};
                    mCalendarView.refreshSelection();
                } else {
                    new Handler().postDelayed(this, 1000);
                }
            }
        });

    }

    public void loadMonthSchemes(int year, int month) {
        // Requests marks from one month before to one month after the given month, skipped in RSVP
        // mode.
        if (!isRsvpCalendar) {
            String startMonth = DateFields.shiftMonth(year + "-" + month, -1);
            String endMonth = DateFields.shiftMonth(year + "-" + month, +1);
            presenter.loadCalendarDates(startMonth, endMonth, weekTags);
        }
    }

    /**
     * Optional; receives each month change of the calendar view.
     */
    private MonthChangeListener monthChangeListener;

    public void setMonthChangeListener(MonthChangeListener monthChangeListener) {
        this.monthChangeListener = monthChangeListener;
    }

    // more part: the poll's date picker (PollingDateSelectionFragment) picks several days; the events calendar one
    public boolean isSingleDateMode() {
        return true;
    }
}
