/*
 * Lets the user pick a date on an embedded calendar and a time on a bottom-sheet wheel dialog,
 * then hands the combined value back to the fragment that opened this one. onCreateView reads the
 * arguments, embeds the calendar, builds the time dialog and registers for EventBus. Date taps
 * arrive as CalendarEventMessage events and write year, month and day into the shared calendar
 * field. The hour, minute and AM/PM wheels stay the source of the time until the top bar is
 * tapped. applyPickedTime then merges the wheels into that calendar, and the result goes to the
 * target fragment's onActivityResult before the screen is popped.
 */
package com.ixrivel.ui.main.features.event.calendarview_event;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.aigestudio.wheelpicker.WheelPicker;
import com.evrarix.calendarview.CalendarDay;
import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.util.DateUtil;
import com.ixrivel.helper.util.LogUtil;
import com.ixrivel.ui.main.features.chat.create_new_event.select_date_time.DateTimePresenterImpl;
import com.ixrivel.ui.main.features.chat.create_new_event.select_date_time.DateTimeSelectContract;
import com.ixrivel.view.font.SourceSansTextView;
import com.ixrivel.view.topbar.BusinessTopBarView;
import com.ixrivel.view.topbar.TopBarClickListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectDateTimesFragment extends BaseFragment implements DateTimeSelectContract.View, MonthChangeListener {
    @BindView(R.id.rl_date_time_info)
    RelativeLayout rl_date_time_info;

    @BindView(R.id.view_topBar)
    BusinessTopBarView viewTopBar;

    @BindView(R.id.tv_date)
    SourceSansTextView tvDate;

    @BindView(R.id.tv_time)
    SourceSansTextView tvTime;

    @BindView(R.id.select_time_ll)
    LinearLayout select_time_ll;

    @BindView(R.id.last_month_iv)
    ImageView last_month_iv;

    @BindView(R.id.next_month_iv)
    ImageView next_month_iv;

    @BindView(R.id.year_month_tv)
    SourceSansTextView year_month_tv;

    /**
     * Embedded calendar added in setUpListeners; this fragment later scrolls, expands and
     * collapses it.
     */
    CalendarEventFragment calendarFragment;

    private String title;
    private String dateTimeText;

    private DateTimeSelectContract.Presenter presenter;

    Unbinder unbinder;

    private View dialogView;
    private Dialog dialog;

    WheelPicker minutePicker;
    WheelPicker hourPicker;
    WheelPicker amPmPicker;

    ImageView allDayImage;
    RelativeLayout wheelPickerLayout;

    /**
     * Wheel contents filled by fillPickerData; applyPickedTime parses the selected strings back
     * into numbers, so they must stay numeric text.
     */
    ArrayList<String> hourItems = new ArrayList<>();
    ArrayList<String> minuteItems = new ArrayList<>();
    ArrayList<String> amPmItems = new ArrayList<>();

    LinearLayout allDayLayout;
    /**
     * Wheel positions matched from the incoming date-time; when no item matches, the previous
     * value (0 at first) is kept.
     */
    private int hourIndex;
    private int minuteIndex;
    private int amPmIndex;
    /**
     * Flipped from the dialog's all-day row and returned under the key IsAllDay; it changes only
     * the time label, not the time that is returned.
     */
    private boolean allDay = false;
    private boolean showDateTimeString = false;

    /**
     * Holds the chosen date: it starts as now, takes year, month and day from calendar taps and
     * the full parsed value from showDate, and gets the wheel time only when the top bar is
     * tapped.
     */
    private Calendar calendar = Calendar.getInstance();


    /**
     * These argument keys are read back in onCreateView; the result bundle uses IsAllDay with a
     * capital I, unlike the isAllDay argument.
     */
    public static Fragment newInstance(String title, String dateTime, boolean isAllDayDate, boolean showDateTimeString) {
        Fragment fragment = new SelectDateTimesFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("dateTime", dateTime);
        bundle.putBoolean("isAllDay", isAllDayDate);
        bundle.putBoolean("showDateTimeString", showDateTimeString);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View vLayout = inflater.inflate(R.layout.frag_select_date_times, container, false);
        // Paired with the unregister in onDestroyView; EventBus throws if the same subscriber is
        // registered twice.
        EventBus.getDefault().register(this);
        presenter = new DateTimePresenterImpl(this);
        unbinder = ButterKnife.bind(this, vLayout);
        title = getArguments().getString("title", "");
        dateTimeText = getArguments().getString("dateTime", "");
        allDay = getArguments().getBoolean("isAllDay", false);
        showDateTimeString = getArguments().getBoolean("showDateTimeString", false);
        viewTopBar.setTitle(title);
        setUpListeners();
        // Runs after setUpListeners because showDate, reached from here, scrolls the calendar
        // fragment created there. This first call only builds the dialog and primes the wheels;
        // later calls show it.
        showTimeDialog();
        return vLayout;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.start();
    }

    @Override
    public void onDestroyView() {
        // Dismissed before the view goes away so the dialog window does not outlive the fragment.
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    private void setUpListeners() {
        calendarFragment = CalendarEventFragment.newInstanceWithEvent("createEvent", true);
        // Request code 2003 swaps in the RSVP variant before anything is committed.
        if (getTargetRequestCode() == 2003) {
            calendarFragment = CalendarEventFragment.newInstanceRsvp(true);
        }
        // Added through the activity's fragment manager, replacing whatever is in
        // calendar_event_fl; commit runs later, so the listener is set on the instance directly.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.calendar_event_fl, calendarFragment).commit();
        calendarFragment.setMonthChangeListener(this);
        select_time_ll.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimeDialog();
            }
        });
        // region Top bar
        viewTopBar.setTopBarOnClickListener(new TopBarClickListener() {
            @Override
            public void onTopBarClick(int key, View topBarItem) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();

                // Writes the wheel time into the date already held in calendar; the field keeps
                // that time afterwards.
                calendar = applyPickedTime(calendar);
                dateTimeText = DateUtil.formatDisplayDate(calendar.getTime());

                bundle.putString("dateTime", dateTimeText);
                bundle.putLong("dateTimeLong", calendar.getTimeInMillis());
                bundle.putBoolean("IsAllDay", allDay);
                intent.putExtra("bundle", bundle);

                // Each known request code gets its own result code: 2001 answers 2011, 2002
                // answers 2012, 2003 answers 2013 and 5001 answers 5100. Any other code sends
                // nothing, but the screen still closes.
                if (getTargetRequestCode() == 2001) {
                    getTargetFragment().onActivityResult(2001, 2011, intent);
                }

                if (getTargetRequestCode() == 2002) {
                    getTargetFragment().onActivityResult(2002, 2012, intent);
                }

                if (getTargetRequestCode() == 2003) {
                    getTargetFragment().onActivityResult(2003, 2013, intent);
                }

                if (getTargetRequestCode() == 5001) {
                    getTargetFragment().onActivityResult(5001, 5100, intent);
                }

                getBaseActivity().onBackPressed();
                LogUtil.log("DONE OnClick");

            }
        });

        // endregion
        last_month_iv.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This view expands the embedded calendar and next_month_iv collapses it; neither
                // sets the month directly.
                calendarFragment.expandCalendar();
            }
        });
        next_month_iv.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendarFragment.collapseCalendar();
            }
        });
    }

    private void setUpPicker(WheelPicker picker) {
        picker.setVisibleItemCount(5);
        picker.setAtmospheric(true);
    }

    /**
     * Builds 12 hours "01" to "12", 12 minute steps "00" to "55" in fives, and AM and PM. The
     * lists are only appended to, so this is run once, while the dialog is first built.
     */
    private void fillPickerData() {
        for (int i = 1; i <= 12; i++) {
            if (i < 10) {
                hourItems.add("0" + String.valueOf(i));
            } else {
                hourItems.add(i + "");
            }
        }
        for (int i = 0; i < 60; i += 5) {
            if (i < 10) {
                minuteItems.add("0" + String.valueOf(i));
            } else {
                minuteItems.add(i + "");
            }
        }
        amPmItems.add("AM");
        amPmItems.add("PM");
    }

    /**
     * Formats the wheel time on a fresh Calendar so the label can follow scrolling without
     * touching the chosen date. It is skipped when detached because getString needs an attached
     * fragment. All-day replaces the time text.
     */
    private void updateTimeLabel() {
        if (isAdded()) {
            Calendar calendar = Calendar.getInstance();
            calendar = applyPickedTime(calendar);

            if (allDay == true) {
                tvTime.setText(getString(R.string.create_new_event_all_day));
                allDayImage.setImageResource(R.drawable.general_select_box_checked);
            } else {
                tvTime.setText(DateUtil.formatTime(calendar.getTime()));
                allDayImage.setImageResource(R.drawable.general_select_box_unchecked);
            }
        }
    }

    /**
     * Writes hour, minute and AM/PM from the wheels into the given calendar and returns that same
     * instance; the wheels must already exist, so showTimeDialog must have run. Calendar.HOUR is 0
     * to 11, hence the % 12: "12" with PM gives HOUR 0 plus PM, which is noon, and "12" with AM
     * gives midnight.
     */
    private Calendar applyPickedTime(Calendar calendar) {
        calendar.set(Calendar.HOUR, Integer.parseInt(hourItems.get(hourPicker.getCurrentItemPosition())) % 12);
        calendar.set(Calendar.MINUTE, Integer.parseInt(minuteItems.get(minutePicker.getCurrentItemPosition())));

        if (amPmPicker.getCurrentItemPosition() == 0) {
            calendar.set(Calendar.AM_PM, Calendar.AM);
        } else {
            calendar.set(Calendar.AM_PM, Calendar.PM);
        }
        return calendar;
    }

    /**
     * Suffix from CalendarLabelHelper appended to the date text; recomputed whenever the shown
     * date changes.
     */
    String lunarLabel = "";

    // region EventBus
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventeBusMessa(CalendarEventMessage event) {
        CalendarDay date = event.getCalendarDay();

        // Only selections act. CalendarDay months are 1-based here, so month 3 becomes Calendar
        // index 2. Setting only year, month and day keeps any time already held in calendar.
        if (event.isSelected()) {
            calendar.set(date.getYear(), date.getMonth() - 1, date.getDay());
            lunarLabel = CalendarLabelHelper.getLabel(getContext(), date.getYear(), date.getMonth(), date.getDay());
            tvDate.setText(DateUtil.formatDate(calendar.getTime()) + lunarLabel);
            updateYearMonthLabel(calendar);
        }
    }
    // endregion

    public void showTimeDialog() {
        // Built only once: later calls reuse the dialog and its wheels, which keep their last
        // positions.
        if (dialog != null) {
            dialog.show();
        } else {
            dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
            dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_select_time, null);

            amPmPicker = dialogView.findViewById(R.id.wp_am_pm);
            minutePicker = dialogView.findViewById(R.id.wp_mins);
            hourPicker = dialogView.findViewById(R.id.wp_hours);
            allDayLayout = dialogView.findViewById(R.id.all_day_ll);
            allDayImage = dialogView.findViewById(R.id.all_day_iv);
            wheelPickerLayout = dialogView.findViewById(R.id.rl_wheelPicker);
            dialog.setContentView(dialogView);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);

            if (title.equals(getResources().getString(R.string.create_new_event_start_date))) {
                allDayLayout.setVisibility(View.VISIBLE);
            } else if (title.equals(getResources().getString(R.string.create_new_event_end_date))) {
                allDayLayout.setVisibility(View.VISIBLE);
            } else {
                allDayLayout.setVisibility(View.GONE);
            }

            fillPickerData();
            hourPicker.setData(hourItems);
            minutePicker.setData(minuteItems);
            amPmPicker.setData(amPmItems);
            final Calendar calendar = Calendar.getInstance();
            // An empty dateTime argument means no starting value, and the else branch picks
            // default wheel positions.
            if (!dateTimeText.isEmpty()) {
                // region Date
                Date date;

                // Convert to Date
                date = DateUtil.parseDateTime(dateTimeText);
                // Falls back to a shown date-time (as the poll form hands it in) when the API form does not parse.
                if (date == null) {
                    date = DateUtil.parseDateLenient(dateTimeText);
                }
                // Show the date
                int[] fields = DateFields.toYearMonthDay(date);
                lunarLabel = CalendarLabelHelper.getLabel(getContext(), fields[0], fields[1], fields[2]);
                tvDate.setText(DateUtil.formatDate(date) + lunarLabel);
                // endregion

                // region Time
                String hour = DateUtil.format(date, "hh");
                String minute = DateUtil.format(date, "mm");
                String amPm = DateUtil.format(date, "a");

                // The "hh" pattern yields "01" to "12", the same text as hourItems; the
                // case-insensitive compare matters mainly for the AM/PM match below.
                for (int i = 0; i < hourItems.size(); i++) {
                    if (hour.toLowerCase().equals(hourItems.get(i).toLowerCase())) {
                        hourIndex = i;
                        break;
                    }
                }

                // Fallback for minutes off the 5-minute grid: "07" gives 7 / 5 = 1, the "05" item,
                // so such times round down. An exact match in the loop gives the same index
                // anyway.
                minuteIndex = Integer.parseInt(minute) / 5;
                for (int i = 0; i < minuteItems.size(); i++) {
                    if (minute.toLowerCase().equals(minuteItems.get(i).toLowerCase())) {
                        minuteIndex = i;
                        break;
                    }
                }

                // If the formatted marker matches neither item, amPmIndex keeps its previous
                // value.
                for (int i = 0; i < amPmItems.size(); i++) {
                    if (amPm.toLowerCase().equals(amPmItems.get(i).toLowerCase())) {
                        amPmIndex = i;
                        break;
                    }
                }
                hourPicker.setSelectedItemPosition(hourIndex);
                minutePicker.setSelectedItemPosition(minuteIndex);
                amPmPicker.setSelectedItemPosition(amPmIndex);
                // The label is refreshed once the wheels are placed; showDate then loads the full
                // date into the calendar field and scrolls the embedded calendar.
                updateTimeLabel();
                showDate(date);
            } else {
                // With no start value, 12 / 2 - 1 = 5 selects "06" and the last item selects PM,
                // while the minute wheel is left untouched.
                hourPicker.setSelectedItemPosition(hourItems.size() / 2 - 1);
                amPmPicker.setSelectedItemPosition(amPmItems.size() - 1);
                updateTimeLabel();
            }

            final Calendar maxCal = Calendar.getInstance();
            maxCal.add(Calendar.YEAR, 100);
            // Both selection and scroll-state changes refresh the label, so it tracks the wheel
            // while it moves and when it stops.
            hourPicker.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
                @Override
                public void onWheelScrolled(int position) {
                }

                @Override
                public void onWheelSelected(int position) {
                    updateTimeLabel();
                }

                @Override
                public void onWheelScrollStateChanged(int position) {
                    updateTimeLabel();
                }
            });
            minutePicker.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
                @Override
                public void onWheelScrolled(int position) {
                }

                @Override
                public void onWheelSelected(int position) {
                    updateTimeLabel();
                }

                @Override
                public void onWheelScrollStateChanged(int position) {
                    updateTimeLabel();
                }
            });
            amPmPicker.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
                @Override
                public void onWheelScrolled(int position) {
                }

                @Override
                public void onWheelSelected(int position) {
                    updateTimeLabel();
                }

                @Override
                public void onWheelScrollStateChanged(int position) {
                    updateTimeLabel();
                }
            });
            // Only flips allDay; the wheels stay active and their time is still written into the
            // result.
            allDayLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    allDay = !allDay;
                    updateTimeLabel();
                }
            });
            // The all-day row's final visibility comes from showDateTimeString, replacing the
            // title-based choice made above.
            allDayLayout.setVisibility(showDateTimeString ? View.VISIBLE : View.GONE);
            // Five visible rows per wheel, applied after data and positions are set.
            setUpPicker(hourPicker);
            setUpPicker(minutePicker);
            setUpPicker(amPmPicker);
        }
    }

    /**
     * The month arrives 1-based and is shifted for Calendar. Day is forced to 1 so that being on
     * the 31st and moving to a 30-day month does not roll the label into the following month.
     */
    @Override
    public void onMonthChanged(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        updateYearMonthLabel(calendar);
    }

    private void updateYearMonthLabel(Calendar calendar) {
        year_month_tv.setText(DateUtil.formatYearMonth(calendar.getTime()));
    }

    /**
     * Loads the whole parsed date, time included, into the calendar field, refreshes the date text
     * and month label, and scrolls the embedded calendar to it.
     */
    private void showDate(Date date) {
        calendar.setTime(date);
        int[] fields = DateFields.toYearMonthDay(date);
        lunarLabel = CalendarLabelHelper.getLabel(getContext(), fields[0], fields[1], fields[2]);
        tvDate.setText(DateUtil.formatDate(date) + lunarLabel);
        calendarFragment.scrollToCalendar(calendar);
        updateYearMonthLabel(calendar);
    }
}
