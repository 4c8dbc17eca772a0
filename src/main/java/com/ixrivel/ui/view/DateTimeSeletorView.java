/*
 * Wheel-based date and time picker: one wheel lists each day from today to the end of the month
 * after next, with hour and minute wheels and a fixed ":" wheel between them. initAttributes
 * builds every label list and adapter, keeping dates and dayLabels index-aligned so a day wheel
 * position maps back to a Date. getMinDate records one hour from now as the earliest time, and
 * setSelectedDate narrows the hour and minute wheels to start there when the chosen day and hour
 * match it. getSeleteDateTime parses the current hour and minute labels, joins them with the
 * selected day and reports the result through onSelectListener.
 */
package com.ixrivel.ui.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;
import com.ixrivel.R;
import com.ixrivel.base.BaseRelativeView;
import com.ixrivel.session.AppPreferences;
import com.ixrivel.utils.CalendarHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DateTimeSeletorView extends BaseRelativeView {

    WheelView wv_hour;
    WheelView wv_min;
    WheelView wv_month_day;
    WheelView wv_hd;
    /**
     * getSeleteDateTime reports nothing while this is null.
     */
    public OnTimeSelectListener onSelectListener;

    private int firstYear;
    private int secondYear;
    private int thirdYear;
    private int firstMonth;
    private int secondMonth;
    private int thirdMonth;
    private int firstMonthDayCount;
    private int secondMonthDayCount;
    private int thirdMonthDayCount;

    /**
     * Same index as dates; setSelectedDate finds a day by matching this label text.
     */
    private List<String> dayLabels;
    /**
     * After setHourUpdate the list may start above 00, so a wheel index is not always the hour;
     * getSeleteDateTime parses the label for that reason.
     */
    List<String> hourLabels;
    private List<String> minuteLabels;
    private List<String> separatorLabels;
    List<Date> dates;
    /**
     * One hour after build time with seconds zeroed; minHour and minMinute are its fields.
     */
    Date minDate;
    private WheelAdapter monthDayAdapter;
    private WheelAdapter hourAdapter;
    private WheelAdapter minuteAdapter;


    boolean hourEnabled = true;
    boolean minuteEnabled = true;
    int minHour;
    int minMinute;
    /**
     * Default bounds span the whole day, 00:00 to 23:59.
     */
    int startHour = 0;
    int startMinute = 0;
    int endHour = 23;
    int endMinute = 59;
    boolean isHourChanged = false;

    public DateTimeSeletorView(Context context) {
        super(context);
    }

    public DateTimeSeletorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DateTimeSeletorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initAttributes(AttributeSet attrs, int defStyle) {
        RelativeLayout.inflate(getContext(), R.layout.view_date_time_seletor, this);
        ButterKnife.bind(this);
        getMinDate();

        hourLabels = new ArrayList<>();
        // Runs i from 0 to 24, giving 25 labels "00" to "24"; values under 10 get a leading zero.
        for (int i = 0; i < 25; i++) {
            if (i < 10) {
                hourLabels.add("0" + i);
            } else {
                hourLabels.add(i + "");
            }
        }

        hourAdapter = new ArrayWheelAdapter<>(hourLabels);
        wv_hour.setAdapter(hourAdapter);//设置显示数据
        // While the list starts at "00", index equals hour, so this first shows the next hour: at
        // 14:xx index 15 shows "15", and at 23:xx it shows "24".
        wv_hour.setCurrentItem(Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 1);//初始化时显示的数据
        wv_hour.setCyclic(true);
        wv_hour.setGravity(Gravity.CENTER);
        wv_hour.setOnItemSelectedListener(new HourChangeListener(this));
        // A single ":" item, non-cyclic, used only as a divider.
        separatorLabels = new ArrayList<>();
        separatorLabels.add(":");
        ArrayWheelAdapter<String> separatorAdapter = new ArrayWheelAdapter<>(separatorLabels);
        wv_hd.setAdapter(separatorAdapter);//设置显示数据
        wv_hd.setCurrentItem(0);//初始化时显示的数据
        wv_hd.setGravity(Gravity.LEFT);
        wv_hd.setCyclic(false);
        minuteLabels = new ArrayList<>();
        // Gives 60 labels "00" to "59" and installs the minute adapter; minuteLabels must exist
        // first.
        fillMinutes(0, 59);
        wv_min.setGravity(Gravity.LEFT);
        wv_min.setCyclic(true);


        dates = new ArrayList<>();
        dayLabels = new ArrayList<>();
        firstYear = getYear(getMonthCalendar(0));
        firstMonth = getMonth(getMonthCalendar(0));
        firstMonthDayCount = getDaysInMonth(getMonthCalendar(0));
        secondYear = getYear(getMonthCalendar(1));
        secondMonth = getMonth(getMonthCalendar(1));
        secondMonthDayCount = getDaysInMonth(getMonthCalendar(1));
        thirdYear = getYear(getMonthCalendar(2));
        thirdMonth = getMonth(getMonthCalendar(2));
        thirdMonthDayCount = getDaysInMonth(getMonthCalendar(2));
        int _today = getCurrentDay();
        // Runs i from 0 to days-in-month minus today inclusive, so it covers today through month
        // end: today 28 in a 30-day month gives days 28, 29 and 30.
        for (int i = 0; i <= firstMonthDayCount - _today; i++) {
            // Numbers are not zero-padded; SimpleDateFormat parsing accepts single digits for MM
            // and dd.
            Date date = parseDate(firstYear + "-" + firstMonth + "-" + (_today + i));
            dates.add(date);
            dayLabels.add(CalendarHelper.formatDateWithWeekday(getContext(), date));
        }
        for (int i = 0; i < secondMonthDayCount; i++) {
            Date date = parseDate(secondYear + "-" + secondMonth + "-" + (i + 1));
            dates.add(date);
            dayLabels.add(CalendarHelper.formatDateWithWeekday(getContext(), date));
        }
        for (int i = 0; i < thirdMonthDayCount; i++) {
            Date date = parseDate(thirdYear + "-" + thirdMonth + "-" + (i + 1));
            dates.add(date);
            dayLabels.add(CalendarHelper.formatDateWithWeekday(getContext(), date));
        }
        monthDayAdapter = new ArrayWheelAdapter<>(dayLabels);
        wv_month_day.setAdapter(monthDayAdapter);//设置显示数据
        // Index 0 is today, the first entry added.
        wv_month_day.setCurrentItem(0);//初始化时显示的数据
        wv_month_day.setCyclic(true);
        wv_month_day.setOnItemSelectedListener(new DateChangeListener(this));
    }


    public void setOnSeleteDateListener(OnTimeSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    /**
     * Shows or hides the hour, minute and separator wheels together; GONE also drops them from
     * layout, and the day wheel stays visible.
     */
    public void setHasHour(boolean hasHour) {
        if (hasHour) {
            wv_hour.setVisibility(View.VISIBLE);
            wv_min.setVisibility(View.VISIBLE);
            wv_hd.setVisibility(View.VISIBLE);
        } else {
            wv_hour.setVisibility(View.GONE);
            wv_min.setVisibility(View.GONE);
            wv_hd.setVisibility(View.GONE);
        }
    }

    /**
     * The day is not pinned here; Calendar.add clamps it, so from the 31st one month ahead gives
     * the last day of the next month and the month and year stay right.
     */
    private Calendar getMonthCalendar(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, offset);
        return calendar;
    }

    private int getYear(Calendar cale) {
        return cale.get(Calendar.YEAR);
    }

    /**
     * Calendar.MONTH is zero-based (January is 0), so +1 is applied here.
     */
    private int getMonth(Calendar cale) {
        return cale.get(Calendar.MONTH) + 1;
    }

    private int getCurrentDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    private int getDaysInMonth(Calendar cale) {
        return cale.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Builds a new formatter each call and parses in the default time zone to midnight; on failure
     * it prints the stack trace and returns the current time.
     */
    public Date parseDate(String s) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            return format.parse(s);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new Date();
    }

    /**
     * Setting hour+1 relies on Calendar's lenient default: at 23:40 the hour becomes 24, which
     * rolls to 00:40 the next day, giving minHour 0 and minMinute 40.
     */
    private void getMinDate() {
        Calendar now = Calendar.getInstance();
        Calendar minDateCalendar = Calendar.getInstance();
        minDateCalendar.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DATE), now.get(Calendar.HOUR_OF_DAY) + 1, now.get(Calendar.MINUTE), 0);
        minDate = minDateCalendar.getTime();
        minHour = minDateCalendar.get(Calendar.HOUR_OF_DAY);
        minMinute = minDateCalendar.get(Calendar.MINUTE);
    }

    /**
     * Returns "dd MMM" only when the app locale equals Locale.US, which compares language and
     * country, so other English locales get the second pattern.
     */
    private String getDayWhitMonthFormat1() {
        if (AppPreferences.getAppLocale().equals(Locale.US)) {
            return "dd MMM";
        }
        return "M月d日";
    }

    /**
     * Rebuilds hours from firstHour to 24 and resets to index 0, so index i now means hour
     * firstHour + i: firstHour 15 gives "15" to "24", ten items.
     */
    final void setHourUpdate(int firstHour) {
        hourLabels.clear();
        for (int i = firstHour; i < 25; i++) {
            if (i < 10) {
                hourLabels.add("0" + i);
            } else {
                hourLabels.add(i + "");
            }
        }
        hourAdapter = new ArrayWheelAdapter<>(hourLabels);
        wv_hour.setAdapter(hourAdapter);//设置显示数据
        wv_hour.setCurrentItem(0);//初始化时显示的数据
    }

    /**
     * Inclusive range reset to index 0: (40, 59) gives 20 labels "40" to "59", with index 0
     * meaning minute 40.
     */
    void fillMinutes(int firstMinute, int lastMinute) {
        minuteLabels.clear();
        for (int i = firstMinute; i < lastMinute + 1; i++) {
            if (i < 10) {
                minuteLabels.add("0" + i);
            } else {
                minuteLabels.add(i + "");
            }
        }
        minuteAdapter = new ArrayWheelAdapter<>(minuteLabels);
        wv_min.setAdapter(minuteAdapter);//设置显示数据
        wv_min.setCurrentItem(0);//初始化时显示的数据
    }

    /**
     * The day comes from dates at the day wheel index, which is midnight; hour and minute are
     * parsed from the current labels and seconds set to 0. The second argument to onTimeSelect is
     * passed as null.
     */
    public void getSeleteDateTime() {
        if (onSelectListener != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(dates.get(wv_month_day.getCurrentItem()));
            calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE), Integer.parseInt(hourLabels.get(wv_hour.getCurrentItem())), Integer.parseInt(minuteLabels.get(wv_min.getCurrentItem())), 0);
            onSelectListener.onTimeSelect(calendar.getTime(), null);
        }
    }

    /**
     * A null date does nothing. When its day label and hour match minDate, the hour and minute
     * wheels are narrowed and the method returns without moving the day wheel. Otherwise it moves
     * the day wheel to the first matching label and leaves it in place if none matches.
     */
    public void setSelectedDate(Date date, boolean updateTime) {
        if (date != null) {
            Calendar selecetedCalendar = Calendar.getInstance();
            selecetedCalendar.setTime(date);
            int hour = selecetedCalendar.get(Calendar.HOUR_OF_DAY);
            int minute = selecetedCalendar.get(Calendar.MINUTE);
            //选中最小日期且小时相同时，时间从最小时间开始显示
            if (CalendarHelper.formatDateWithWeekday(getContext(), minDate)
                    .equals(CalendarHelper.formatDateWithWeekday(getContext(), date))
                    && minHour == hour) {
                hourEnabled = true;
                setHourUpdate(minHour);
                fillMinutes(minMinute, 59);
                // After narrowing, index is value minus minimum: hour 15 with minHour 15 gives 0,
                // and minute 50 with minMinute 40 gives 10.
                wv_hour.setCurrentItem(hour - minHour);
                wv_min.setCurrentItem(minute - minMinute);
                return;
            } else {
                if (updateTime) {
                    // Raw hour and minute are used as indices, which match the labels only while
                    // those lists start at 00.
                    wv_hour.setCurrentItem(hour);
                    wv_min.setCurrentItem(minute);
                }
            }
            String labelInput = CalendarHelper.formatDateWithWeekday(getContext(), date);
            for (int i = 0; i < dayLabels.size(); i++) {
                if (labelInput.equals(dayLabels.get(i))) {
                    wv_month_day.setCurrentItem(i);
                    return;
                }
            }
        }
    }
}
