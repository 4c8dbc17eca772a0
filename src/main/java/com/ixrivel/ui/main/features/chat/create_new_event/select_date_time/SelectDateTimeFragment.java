/*
 * Lets the user pick a date on a month calendar and a time on three wheels, or mark the event all
 * day, then returns the combined value to a target fragment when the top bar is clicked.
 * onCreateView reads the title, an initial date-time string, the all-day flag and whether to show
 * the date and time text. setupViews fills the wheel lists first because the preselection and time
 * text both read from them. It then configures the calendar range, decorators and listeners. The
 * presenter is started in onActivityCreated.
 */
package com.ixrivel.ui.main.features.chat.create_new_event.select_date_time;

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
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.format.TitleFormatter;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.util.DateUtil;
import com.ixrivel.helper.util.LogUtil;
import com.ixrivel.view.font.SourceSansTextView;
import com.ixrivel.view.topbar.BusinessTopBarView;
import com.ixrivel.view.topbar.TopBarClickListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class SelectDateTimeFragment extends BaseFragment implements DateTimeSelectContract.View {


  @BindView(R.id.mcv_date)
  MaterialCalendarView mcvDate;
  Unbinder unbinder;
  @BindView(R.id.view_topBar)
  BusinessTopBarView viewTopBar;
  @BindView(R.id.wp_hours)
  WheelPicker wpHours;
  @BindView(R.id.wp_mins)
  WheelPicker wpMins;
  @BindView(R.id.wp_am_pm)
  WheelPicker wpAmPm;
  @BindView(R.id.rl_wheelPicker)
  RelativeLayout rl_wheelPicker;
  @BindView(R.id.iv_all_day)
  ImageView ivAllDay;
  @BindView(R.id.tv_allDay)
  TextView tv_allDay;

  @BindView(R.id.tv_date)
  SourceSansTextView tvDate;

  @BindView(R.id.tv_time)
  SourceSansTextView tvTime;

  @BindView(R.id.rl_date_time_info)
  RelativeLayout rl_date_time_info;

  private DateTimeSelectContract.Presenter presenter;
  private String title;
  /**
   * Holds the incoming value at first; the top bar click overwrites it with the formatted result.
   */
  private String dateTime;
  private Calendar minDate;
  /**
   * Toggled by the all-day icon and returned as "IsAllDay"; it does not stop the wheel time from
   * being applied to the result.
   */
  private boolean isAllDay;
  private boolean showDateTimeText;


  public SelectDateTimeFragment() {
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.frag_select_date_time, container, false);

    presenter = new DateTimePresenterImpl(this);
    unbinder = ButterKnife.bind(this, view);
    title = getArguments().getString("title", "");
    dateTime = getArguments().getString("dateTime", "");
    isAllDay = getArguments().getBoolean("isAllDay", false);
    showDateTimeText = getArguments().getBoolean("showDateTimeString", false);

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


    // The all-day icon appears only when the title equals the localized start or end date string;
    // other titles also hide the all-day label.
    if (title.equals(getResources().getString(R.string.create_new_event_start_date))) {
      ivAllDay.setVisibility(View.VISIBLE);
    } else if (title.equals(getResources().getString(R.string.create_new_event_end_date))) {
      ivAllDay.setVisibility(View.VISIBLE);
    } else {
      ivAllDay.setVisibility(View.GONE);
      tv_allDay.setVisibility(View.GONE);
    }

    // Must run before the wheels get their data and before the index lookups below.
    populateWheelData();
    wpHours.setData(hours);
    wpMins.setData(minutes);
    wpAmPm.setData(amPmValues);

    Calendar currentCalender = Calendar.getInstance();
    mcvDate.setWeekDayFormatter(new com.prolificinteractive.materialcalendarview.format.ArrayWeekDayFormatter(getResources().getTextArray(R.array.custom_weekdays)));
    mcvDate.setTitleFormatter(new TitleFormatter() {
      @Override
      public CharSequence format(CalendarDay day) {
        return DateUtil.formatMonthTitle(day.getDate());
      }
    });

    if (!dateTime.isEmpty()) {
      // The strict parse is tried first and the lenient parse only when it returns null.
      Date selectedDt = DateUtil.parseDateTime(dateTime);
      if (selectedDt == null) {
        selectedDt = DateUtil.parseDateLenient(dateTime);
      }

      mcvDate.setSelectedDate(selectedDt);
      mcvDate.setCurrentDate(selectedDt);
      tvDate.setText(DateUtil.formatDate(selectedDt));
      String hour = DateUtil.formatWithPattern(selectedDt, "hh");
      String hour24hr = DateUtil.formatWithPattern(selectedDt, "HH");
      String minute = DateUtil.formatWithPattern(selectedDt, "mm");
      String amPm = DateUtil.formatWithPattern(selectedDt, "a");
      // For a stored "03:30 PM" the loops find hour "03" at index 2, minute "30" at index 6 and
      // "PM" at index 1, comparing case-insensitively.
      for (int i = 0; i < hours.size(); i++) {
        if (hour.toLowerCase().equals(hours.get(i).toLowerCase())) {
          hourIndex = i;
          break;
        }
      }
      // Minutes exist only in five-minute steps, so a stored minute such as 07 matches nothing and
      // minuteIndex keeps its earlier value, 0 on a first build.
      for (int i = 0; i < minutes.size(); i++) {
        if (minute.toLowerCase().equals(minutes.get(i).toLowerCase())) {
          minuteIndex = i;
          break;
        }
      }
      for (int i = 0; i < amPmValues.size(); i++) {
        if (amPm.toLowerCase().equals(amPmValues.get(i).toLowerCase())) {
          amPmIndex = i;
          break;
        }
      }

      wpHours.setSelectedItemPosition(hourIndex);
      wpMins.setSelectedItemPosition(minuteIndex);
      wpAmPm.setSelectedItemPosition(amPmIndex);

      updateTimeText();
    } else {
      mcvDate.setSelectedDate(currentCalender);  // Default: today's date
      tvDate.setText(DateUtil.formatDate(currentCalender.getTime()));
      // With 12 hours this selects index 12/2-1 = 5, which is "06", and index 1, which is PM; the
      // minute wheel keeps its starting position.
      wpHours.setSelectedItemPosition(hours.size() / 2 - 1);
      wpAmPm.setSelectedItemPosition(amPmValues.size() - 1);

      updateTimeText();
    }


    // The calendar accepts dates from today (or an earlier stored date) up to 100 years ahead.
    Calendar endCalendar = Calendar.getInstance();
    endCalendar.add(Calendar.YEAR, 100);
    CalendarDay minimumDay = CalendarDay.from(currentCalender);
    CalendarDay selectedDay = mcvDate.getSelectedDate();
    // A stored date before today lowers the minimum so that date stays selectable.
    if (selectedDay != null && selectedDay.isBefore(minimumDay)) {
      minimumDay = selectedDay;
    }
    mcvDate.state().edit()
            .setFirstDayOfWeek(Calendar.SUNDAY)
            .setMinimumDate(minimumDay)
            .setMaximumDate(CalendarDay.from(endCalendar))
            .setCalendarDisplayMode(CalendarMode.MONTHS)
            .commit();

    if (minDate != null) {
      mcvDate.state().edit()
              .setMaximumDate(CalendarDay.from(minDate))
              .commit();
    }

    mcvDate.setOnDateChangedListener(new OnDateSelectedListener() {
      @Override
      public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
        // Only the date text changes here; the time text follows the wheels.
        tvDate.setText(DateUtil.formatDate(date.getDate()));
      }
    });

    viewTopBar.setTopBarOnClickListener(new TopBarClickListener() {
      @Override
      public void onTopBarClick(int action, View v) {
        Intent intent = new Intent();
        Bundle b = new Bundle();
        // The selected day supplies the date; hour, minute and AM/PM then come from the wheels.
        Calendar calendar = mcvDate.getSelectedDate().getCalendar();

        calendar = applyWheelTime(calendar);   // Applying Wheel time
        dateTime = DateUtil.toDateTimeString(calendar.getTime());
        LogUtil.log("dateTime=" + dateTime);
        LogUtil.log("Date=" + DateUtil.parseDateLenient(dateTime));
        b.putString("dateTime", dateTime);
        // The result carries both a formatted string and epoch milliseconds for the same moment.
        b.putLong("dateTimeLong", calendar.getTimeInMillis());
        b.putBoolean("IsAllDay", isAllDay);
        intent.putExtra("bundle", b);

        // Request code 2001 gets result 2011, 2002 gets 2012, 2003 gets 2013, 5001 gets 5100; any
        // other code sends nothing but the screen still closes.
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

        getHostActivity().onBackPressed();
        LogUtil.log("DONE OnClick");

      }
    });

    final Calendar ccCalendar = Calendar.getInstance();
    final CalendarDay conft = CalendarDay.today();

    final int colorHighlight = R.drawable.border_circle;

    // Highlights today's date with a circle
    mcvDate.addDecorator(new DayViewDecorator() {

      @Override
      public boolean shouldDecorate(CalendarDay day) {
        day.copyTo(ccCalendar);
        // Today is captured once at setup, so the circle stays on that day even if the screen
        // remains open past midnight.
        return day.equals(conft);
      }

      @Override
      public void decorate(DayViewFacade view) {
        view.setBackgroundDrawable(getResources().getDrawable(colorHighlight));
      }
    });

    // Both final selection and scroll-state changes refresh the time text; per-pixel scroll events
    // are ignored.
    wpHours.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
      @Override
      public void onWheelScrolled(int i) {
      }

      @Override
      public void onWheelSelected(int i) {
        updateTimeText();
      }

      @Override
      public void onWheelScrollStateChanged(int i) {
        updateTimeText();
      }
    });

    wpMins.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
      @Override
      public void onWheelScrolled(int i) {
      }

      @Override
      public void onWheelSelected(int i) {
        updateTimeText();
      }

      @Override
      public void onWheelScrollStateChanged(int i) {
        updateTimeText();
      }
    });

    wpAmPm.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
      @Override
      public void onWheelScrolled(int i) {
      }

      @Override
      public void onWheelSelected(int i) {
        updateTimeText();
      }

      @Override
      public void onWheelScrollStateChanged(int i) {
        updateTimeText();
      }
    });

    // The date and time summary row is shown only when the caller asked for it.
    rl_date_time_info.setVisibility(showDateTimeText ? View.VISIBLE : View.GONE);

    styleWheel(wpHours);
    styleWheel(wpMins);
    styleWheel(wpAmPm);

    // Applies the initial all-day flag, hiding the wheels and time text when it is set.
    updateAllDayState();
  }

  private void styleWheel(WheelPicker wheel) {

    wheel.setVisibleItemCount(5);
    wheel.setAtmospheric(true);

  }

  /**
   * ALL Day
   */
  @OnClick(R.id.iv_all_day)
  public void onViewClicked() {
    // Flips the flag; updateAllDayState then sets the icon state again so icon and flag always
    // agree.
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


  // Wheel picker Logic

  ArrayList<String> hours;
  /**
   * Positions in these lists match wheel positions, so an index read from a wheel is used directly
   * on them.
   */
  ArrayList<String> minutes;
  ArrayList<String> amPmValues;
  /**
   * Used only to preselect the wheels from a stored time.
   */
  private int minuteIndex, hourIndex, amPmIndex;


  /**
   * This function is used to set up the data for the wheel pickers
   */
  private void populateWheelData() {
    hours = new ArrayList<>();
    minutes = new ArrayList<>();
    amPmValues = new ArrayList<>();

    // Produces twelve entries, "01" to "12", zero-padded to match the "hh" format used for the
    // lookup.
    for (int i = 1; i <= 12; i++) {
      if (i < 10) {
        hours.add("0" + i);
        continue;
      }
      hours.add("" + i);
    }
    // Produces twelve entries in five-minute steps, "00" to "55", zero-padded to match the "mm"
    // format.
    for (int i = 0; i < 60; i += 5) {
      if (i < 10) {
        minutes.add("0" + i);
        continue;
      }
      minutes.add("" + i);
    }
    amPmValues.add("AM");
    amPmValues.add("PM");


  }


  private void updateTimeText() {
    // Skips the update when the fragment is not attached to an activity, since wheel callbacks can
    // still arrive then.
    if (isAdded()) {
      // Today's date is used only as a carrier for formatting the chosen time.
      Calendar calendar = Calendar.getInstance();
      calendar = applyWheelTime(calendar);
      tvTime.setText(DateUtil.formatTime(calendar.getTime()));
    }
  }

  private Calendar applyWheelTime(Calendar calendar) {
    // Calendar.HOUR runs 0-11, so the wheel's "12" maps to 0
    calendar.set(Calendar.HOUR, Integer.parseInt(hours.get(wpHours.getCurrentItemPosition())) % 12);
    calendar.set(Calendar.MINUTE, Integer.parseInt(minutes.get(wpMins.getCurrentItemPosition())));
    // Position 0 is "AM" in amPmValues; for example "12", "30" and "AM" give hour 0, 30 minutes
    // and AM, which is 00:30.
    if (wpAmPm.getCurrentItemPosition() == 0) {
      calendar.set(Calendar.AM_PM, Calendar.AM);
    } else {
      calendar.set(Calendar.AM_PM, Calendar.PM);
    }
    return calendar;
  }
}
