/*
 * Lets the user pick a date on a calendar and a time on three wheels (hour, five-minute step,
 * AM/PM), or mark the choice as all day, then returns the result to the target fragment when the
 * top bar is tapped. onCreateView reads the title, an initial date-time string and two flags from
 * the arguments. setupViews then fills the wheel labels, preselects the calendar and wheels from
 * that string or from today, and attaches the listeners. applyWheelTime is the one place where
 * wheel positions become clock fields; both the live time label and the returned value go through
 * it.
 */
package com.evrarix.ui.main.features.chat.create_new_event.select_date_time;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.aigestudio.wheelpicker.WheelPicker;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.format.ArrayWeekDayFormatter;
import com.prolificinteractive.materialcalendarview.format.TitleFormatter;
import com.evrarix.R;
import com.evrarix.base.BaseFragment;
import com.evrarix.helper.util.DateUtil;
import com.evrarix.helper.util.Logger;
import com.evrarix.view.widget.CustomTextView;
import com.evrarix.view.topbar.BusinessTopBarView;
import com.evrarix.view.topbar.TopBarClickListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class SelectDateTimeFragment extends BaseFragment implements DateTimeContract.DateTimeView {

    //General variable
    private String title;
    private String dateTimeValue;
    private DateTimeContract.DateTimePresenter presenter;
    private boolean showDateTimeString;
    private boolean isAllDay;
    /**
     * When non-null, setupViews passes it to the calendar state builder's b call in a second
     * commit after the first one.
     */
    private Calendar maxDate;

    // WheelPicker Labels
    ArrayList<String> hourLabels = new ArrayList<>();
    ArrayList<String> minuteLabels = new ArrayList<>();
    ArrayList<String> amPmLabels = new ArrayList<>();
    /**
     * Wheel positions found for the initial value. These ints default to 0, so a value with no
     * matching label keeps the first label: 10:07 matches no minute label and leaves minuteIndex
     * at 0 ("00").
     */
    private int hourIndex;
    private int minuteIndex;
    private int amPmIndex;

    //View
    @BindView(R.id.view_topBar)
    BusinessTopBarView viewTopBar;
    @BindView(R.id.mcv_schedule)
    MaterialCalendarView mcvDate;
    @BindView(R.id.tvDate)
    CustomTextView tvDate;
    @BindView(R.id.tvTime)
    CustomTextView tvTime;
    @BindView(R.id.rl_wheelPicker)
    RelativeLayout rl_wheelPicker;
    @BindView(R.id.rl_date_time_info)
    RelativeLayout rl_date_time_info;

    @BindView(R.id.wp_hours)
    WheelPicker wpHours;
    @BindView(R.id.wp_mins)
    WheelPicker wpMins;
    @BindView(R.id.wp_am_pm)
    WheelPicker wpAmPm;

    @BindView(R.id.iv_all_day)
    ImageView ivAllDay;
    @BindView(R.id.tv_all_day)
    TextView tv_allDay;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_select_date_time, container, false);
        presenter = new DateTimePresenterImpl(this);
        unbinder = ButterKnife.bind(this, view);

        // Title, initial value and flags all come from the arguments, so the caller must set them.
        // Missing keys fall back to an empty string or false.
        title = getArguments().getString("title", "");
        dateTimeValue = getArguments().getString("dateTime", "");
        isAllDay = getArguments().getBoolean("isAllDay", false);
        showDateTimeString= getArguments().getBoolean("showDateTimeString",false);
        viewTopBar.setTitle(title);
        setupViews();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void setupViews() {

        // The all-day icon stays visible only for the start-date and end-date titles, compared
        // against the string resources. Any other title hides both the icon and its label.
        if (title.equals(getResources().getString(R.string.create_new_event_start_date))) {
            ivAllDay.setVisibility(View.VISIBLE);
        } else if (title.equals(getResources().getString(R.string.create_new_event_end_date))) {
            ivAllDay.setVisibility(View.VISIBLE);
        } else {
            ivAllDay.setVisibility(View.GONE);
            tv_allDay.setVisibility(View.GONE);

        }

        // Labels must exist before the wheels receive their data and before the position lookups
        // below.
        fillWheelData();
        wpHours.setData(hourLabels);
        wpMins.setData(minuteLabels);
        wpAmPm.setData(amPmLabels);

        Calendar calendar = Calendar.getInstance();
        mcvDate.setWeekDayFormatter(new ArrayWeekDayFormatter(getResources()
                .getTextArray(R.array.custom_weekdays)));
        mcvDate.setTitleFormatter(new TitleFormatter() {
            @Override
            public CharSequence format(CalendarDay day) {
                return DateUtil.formatMonthTitle(day.getDate());
            }
        });


        if (!dateTimeValue.isEmpty()) {

            // The string is tried first as a full date-time and then as a date only, so a
            // date-only string still sets the calendar.
            Date currentSelectedDate = DateUtil.parseDateTime(dateTimeValue);
            if(currentSelectedDate==null){
                currentSelectedDate = DateUtil.parseDate(dateTimeValue);
            }

            mcvDate.setSelectedDate(currentSelectedDate);
            mcvDate.setCurrentDate(currentSelectedDate);

            tvDate.setText(DateUtil.formatDate(currentSelectedDate));

            // These are formatted to match the label sets: "hh" gives 01–12 like hourLabels, and
            // the "a" marker is compared case-insensitively with AM and PM.
            String hour = DateUtil.format(currentSelectedDate, "hh");
            DateUtil.format(currentSelectedDate, "HH");
            String min = DateUtil.format(currentSelectedDate, "mm");
            String amPm = DateUtil.format(currentSelectedDate, "a");

            for (int i = 0; i < hourLabels.size(); i++) {
                if (hour.toLowerCase().equals(hourLabels.get(i).toLowerCase())) {
                    hourIndex = i;
                    break;
                }
            }

            for (int i = 0; i < minuteLabels.size(); i++) {
                if (min.toLowerCase().equals(minuteLabels.get(i).toLowerCase())) {
                    minuteIndex = i;
                    break;
                }
            }

            for (int i = 0; i < amPmLabels.size(); i++) {
                if (amPm.toLowerCase().equals(amPmLabels.get(i).toLowerCase())) {
                    amPmIndex = i;
                    break;
                }
            }
            // Positions are set before updateTimeText so that the label reflects them.
            wpHours.setSelectedItemPosition(hourIndex);
            wpMins.setSelectedItemPosition(minuteIndex);
            wpAmPm.setSelectedItemPosition(amPmIndex);
            updateTimeText();


        } else {
            // With no initial value, today is selected and the wheels start at hour position
            // 12/2-1 = 5 ("06") and the last AM/PM entry ("PM"), so the time starts at 6 PM. The
            // minute wheel position is not set here.
            mcvDate.setSelectedDate(calendar);
            tvDate.setText(DateUtil.formatDate(calendar.getTime()));
            wpHours.setSelectedItemPosition(hourLabels.size() / 2 - 1);
            wpAmPm.setSelectedItemPosition(amPmLabels.size() - 1);
            updateTimeText();
        }

        // Today and a date 100 years ahead are passed to the builder's a and b calls, along with
        // Sunday as the first weekday and month display mode; all of it takes effect on commit.
        Calendar maxCalendar = Calendar.getInstance();
        maxCalendar.add(Calendar.YEAR, 100);
        mcvDate.state().
                edit().
                setFirstDayOfWeek(Calendar.SUNDAY).
                a(CalendarDay.from(calendar)).
                b(CalendarDay.from(maxCalendar)).
                setCalendarDisplayMode(CalendarMode.MONTHS).commit();

        if(maxDate!=null){
            mcvDate.state().
                    edit().
                    b(CalendarDay.from(maxDate)).commit();
        }

        // Only the date label follows calendar taps. Time and all-day state are read from their
        // widgets when the result is built.
        mcvDate.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                tvDate.setText(DateUtil.formatDate(date.getDate()));
            }
        });

        // Any top-bar tap builds the result because position is ignored. The calendar's selected
        // day gets the wheel time and is sent both as a DateUtil string and as epoch milliseconds,
        // with isAllDay under the key IsAllDay, while the argument key is isAllDay.
        viewTopBar.setTopBarOnClickListener(new TopBarClickListener() {
            @Override
            public void onTopBarClick(int position, View view) {
                Intent returnIntent = new Intent();
                Bundle bundle = new Bundle();

                Calendar cal = mcvDate.getSelectedDate().getCalendar();
                cal = applyWheelTime(cal);

                dateTimeValue = DateUtil.toDateTimeString(cal.getTime());
                Logger.log("dateTime=" + dateTimeValue);
                Logger.log("Date=" + DateUtil.parseDate(dateTimeValue));

                bundle.putString("dateTime", dateTimeValue);
                bundle.putLong("dateTimeLong",cal.getTimeInMillis());
                bundle.putBoolean("IsAllDay", isAllDay);
                returnIntent.putExtra("bundle", bundle);

                // Request codes 2001, 2002, 2003 and 5001 each get their paired result code. Any
                // other code gets no result, but the screen is still closed.
                if (getTargetRequestCode() == 2001) {
                    getTargetFragment().onActivityResult(2001, 2011, returnIntent);
                }
                if (getTargetRequestCode() == 2002) {
                    getTargetFragment().onActivityResult(2002, 2012, returnIntent);
                }
                if (getTargetRequestCode() == 2003) {
                    getTargetFragment().onActivityResult(2003, 2013, returnIntent);
                }

                if (getTargetRequestCode() == 5001) {
                    getTargetFragment().onActivityResult(5001, 5100, returnIntent);
                }

                getBaseActivity().onBackPressed();
                Logger.log("DONE OnClick");
            }

        });

        final Calendar today = Calendar.getInstance();
        final CalendarDay day = CalendarDay.today();
        // shouldDecorate is true only for the day equal to CalendarDay.today() as taken when
        // setupViews ran, and decorate hands the border_circle drawable to the facade's a call.
        mcvDate.a(new DayViewDecorator() {
            @Override
            public boolean shouldDecorate(CalendarDay calendarDay) {
                calendarDay.b(today);
                return calendarDay.equals(day);
            }

            @Override
            public void decorate(DayViewFacade facade) {
                facade.a(getResources().getDrawable(R.drawable.border_circle));
            }
        });

        // Two of the three wheel callbacks refresh the time label and the first is empty; the
        // minute and AM/PM wheels repeat the same pattern.
        wpHours.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
            @Override
            public void a(int position) {

            }

            @Override
            public void b(int position) {
                updateTimeText();
            }

            @Override
            public void c(int state) {
                updateTimeText();
            }
        });
        wpMins.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
            @Override
            public void a(int position) {

            }

            @Override
            public void b(int position) {
                updateTimeText();
            }

            @Override
            public void c(int state) {
                updateTimeText();
            }
        });
        wpAmPm.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
            @Override
            public void a(int position) {

            }

            @Override
            public void b(int position) {
                updateTimeText();
            }

            @Override
            public void c(int state) {
                updateTimeText();
            }
        });

        // The date and time summary row shows only when showDateTimeString was passed as true.
        rl_date_time_info.setVisibility(showDateTimeString?View.VISIBLE:View.GONE);

        styleWheel(wpHours);
        styleWheel(wpMins);
        styleWheel(wpAmPm);
        // Runs last so that the wheels and time label start hidden or shown to match the isAllDay
        // argument.
        updateAllDayState();
    }

    private void styleWheel(WheelPicker wheel) {
        wheel.setVisibleItemCount(5);
        wheel.setAtmospheric(true);
    }

    /**
     * Flips isAllDay and the icon's selected state, then updateAllDayState hides or shows the
     * wheels and time label. The wheel time is kept, and the returned value still applies it when
     * all day is on.
     */
    @OnClick(R.id.iv_all_day)
    public void onViewClicked() {

        if (isAllDay) {
            ivAllDay.setSelected(false);
            isAllDay = false;
        } else {
            ivAllDay.setSelected(true);
            isAllDay = true;
        }
        updateAllDayState();
    }

    private void updateAllDayState() {
        if (isAllDay) {
            rl_wheelPicker.setVisibility(View.GONE);
            tvTime.setVisibility(View.GONE);
            ivAllDay.setSelected(true);
        } else {

            rl_wheelPicker.setVisibility(View.VISIBLE);
            tvTime.setVisibility(View.VISIBLE);
            ivAllDay.setSelected(false);
        }
    }

    /**
     * Builds 12 hour labels "01".."12", 12 minute labels "00".."55" in steps of five, and AM then
     * PM. Zero padding is needed because the lookups in setupViews compare these labels with
     * formatted "hh" and "mm" strings.
     */
    private void fillWheelData() {

        for (int i = 1; i <= 12; i++) {
            if (i < 10) {
                hourLabels.add("0" + i);
            } else {
                hourLabels.add("" + i);
            }
        }

        for (int i = 0; i < 60; i += 5) {
            if (i < 10) {
                minuteLabels.add("0" + i);
            } else {
                minuteLabels.add("" + i);
            }
        }

        amPmLabels.add("AM");
        amPmLabels.add("PM");
    }

    /**
     * Only the time part is formatted, so the current date in this Calendar does not affect the
     * label.
     */
    private void updateTimeText() {
        // Only update while the fragment is attached
        if (this.isAdded()) {
            Calendar cal = Calendar.getInstance();
            cal = applyWheelTime(cal);
            tvTime.setText(DateUtil.formatTime(cal.getTime()));
        }
    }

    private Calendar applyWheelTime(Calendar cal) {
        // HOUR is the 0–11 field, so label "12" maps through % 12 to 0: 12 AM becomes midnight and
        // 12 PM noon, while "06" with PM gives 18:00.
        cal.set(Calendar.HOUR, Integer.parseInt(hourLabels.get(wpHours.getCurrentItemPosition())) % 12);
        cal.set(Calendar.MINUTE, Integer.parseInt(minuteLabels.get(wpMins.getCurrentItemPosition())));

        // Position 0 is AM because fillWheelData adds AM first.
        if (wpAmPm.getCurrentItemPosition() == 0) {
            cal.set(Calendar.AM_PM, Calendar.AM);
        } else {
            cal.set(Calendar.AM_PM, Calendar.PM);
        }
        return cal;
    }


}
