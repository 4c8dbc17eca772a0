/*
 * Calendar widget that builds the day lists for a month grid and a one-week row, keeps the
 * selected day and the shown month, and tells listeners when they change. The two child views are
 * created by reflection from the class names in the layout attributes, or from the Default
 * subclasses when none is given, and both are linked back here through setup before they get any
 * days. Every change of selection, month, week or marks goes through refresh, which rebuilds both
 * lists from shownYear, shownMonth, selectedDay and weekOffset. Expanded shows the month grid and
 * hides the week row; collapsed does the reverse.
 */
package com.evrarix.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.ixrivel.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's calendar widget: a month grid that collapses to the selected day's week. The grids are
 * drawn by the MonthView and WeekView subclasses named in the layout (attributes month_view and
 * week_view); days are marked through setSchemeDate, keyed by CalendarDay.toString() (yyyyMMdd).
 */
public class CalendarView extends LinearLayout {

    public interface OnMonthChangeListener {
        default void onMonthChange(int year, int month) {
        }

        default void onMonthChanged(int year, int month) {
        }
    }

    public interface OnDateSelectedListener {
        void onDateSelected(CalendarDay calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        default void onYearChange(int year) {
        }

        default void onYearChanged(int year) {
        }
    }

    /** The selected day as year, month, day. */
    public int[] selectedDate = new int[3];
    private final MonthView monthView;
    private final WeekView weekView;
    /**
     * Cell height in pixels, 52 dp unless the layout sets calendar_item_height; both grids measure
     * each row to it.
     */
    private final int itemHeight;
    private int shownYear;
    private int shownMonth;
    private CalendarDay selectedDay;
    private boolean expanded = true;
    /** Weeks between the selected day's week and the week the folded row shows. */
    private int weekOffset;
    /**
     * Marks keyed by CalendarDay.toString(). setSchemeDate keeps the caller's map itself rather
     * than a copy, so the caller's later changes show after the next refresh.
     */
    private Map<String, CalendarDay> schemes = new HashMap<>();
    private OnMonthChangeListener monthChangeListener;
    private OnDateSelectedListener dateSelectedListener;
    private OnYearChangeListener yearChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        String monthClass = null;
        String weekClass = null;
        // The 52 dp default is worked out first so that getDimensionPixelSize can fall back to it.
        int height = (int) (52 * context.getResources().getDisplayMetrics().density);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CalendarView);
            monthClass = a.getString(R.styleable.CalendarView_month_view);
            weekClass = a.getString(R.styleable.CalendarView_week_view);
            height = a.getDimensionPixelSize(R.styleable.CalendarView_calendar_item_height, height);
            a.recycle();
        }
        itemHeight = height;
        monthView = create(context, monthClass, DefaultMonthView.class);
        weekView = create(context, weekClass, DefaultWeekView.class);
        // setup has to come before the refresh below, so setItems can pull marks from this view.
        monthView.setup(this);
        weekView.setup(this);
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(weekView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        weekView.setVisibility(GONE);
        selectedDay = today();
        selectedDate = new int[]{selectedDay.getYear(), selectedDay.getMonth(), selectedDay.getDay()};
        shownYear = selectedDay.getYear();
        shownMonth = selectedDay.getMonth();
        refresh();
    }

    @SuppressWarnings("unchecked")
    private static <T> T create(Context context, String className, Class<? extends T> fallback) {
        try {
            // A null or empty name picks the fallback. The class needs a public constructor that
            // takes only a Context; otherwise the reflection error is wrapped in an
            // IllegalArgumentException.
            Class<?> c = className == null || className.isEmpty() ? fallback : Class.forName(className);
            return (T) c.getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("calendar view class " + className, e);
        }
    }

    int getItemHeight() {
        return itemHeight;
    }

    CalendarDay getSelectedDay() {
        return selectedDay;
    }

    CalendarDay schemeFor(CalendarDay day) {
        return schemes.get(day.toString());
    }

    private static CalendarDay today() {
        Calendar c = Calendar.getInstance();
        return day(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH), true);
    }

    private static CalendarDay day(int year, int month, int day, boolean inMonth) {
        CalendarDay d = new CalendarDay();
        d.setYear(year);
        d.setMonth(month);
        d.setDay(day);
        d.setCurrentMonth(inMonth);
        Calendar c = Calendar.getInstance();
        // Today is checked against the clock when each object is built, so the flag is only
        // brought up to date by building the days again.
        d.setCurrentDay(year == c.get(Calendar.YEAR) && month == c.get(Calendar.MONTH) + 1 && day == c.get(Calendar.DAY_OF_MONTH));
        return d;
    }

    /** The shown month's grid: whole weeks from Sunday, days of the months around it included. */
    private List<CalendarDay> monthDays() {
        List<CalendarDay> days = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(shownYear, shownMonth - 1, 1);
        // Steps back from the 1st to the Sunday that starts its week: if the 1st is a Wednesday
        // (DAY_OF_WEEK 4), the grid starts three days earlier.
        c.add(Calendar.DAY_OF_MONTH, -(c.get(Calendar.DAY_OF_WEEK) - 1));
        do {
            for (int i = 0; i < 7; i++) {
                int month = c.get(Calendar.MONTH) + 1;
                days.add(day(c.get(Calendar.YEAR), month, c.get(Calendar.DAY_OF_MONTH), month == shownMonth));
                c.add(Calendar.DAY_OF_MONTH, 1);
            }
        } while (c.get(Calendar.MONTH) + 1 == shownMonth);
        return days;
    }

    private List<CalendarDay> weekDays() {
        List<CalendarDay> days = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(selectedDay.getYear(), selectedDay.getMonth() - 1, selectedDay.getDay());
        // Moves to the Sunday of the selected day's week, then weekOffset whole weeks forward or
        // back.
        c.add(Calendar.DAY_OF_MONTH, 7 * weekOffset - (c.get(Calendar.DAY_OF_WEEK) - 1));
        Calendar middle = (Calendar) c.clone();
        middle.add(Calendar.DAY_OF_MONTH, 3);
        // a turned week greys the days outside the month of its middle day
        int shown = weekOffset == 0 ? selectedDay.getMonth() : middle.get(Calendar.MONTH) + 1;
        for (int i = 0; i < 7; i++) {
            int month = c.get(Calendar.MONTH) + 1;
            days.add(day(c.get(Calendar.YEAR), month, c.get(Calendar.DAY_OF_MONTH), month == shown));
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    private void refresh() {
        // Both lists are rebuilt on every call, even while one view is hidden. Only the month grid
        // is asked to measure again, since its row count can change between four and six while the
        // week row always has one.
        monthView.setItems(monthDays());
        weekView.setItems(weekDays());
        monthView.requestLayout();
    }

    private void showMonth(int year, int month) {
        // Listeners fire only on a real change and after refresh, so they already see the new
        // grid; month listeners are called before year listeners.
        boolean yearChanged = year != shownYear;
        boolean changed = yearChanged || month != shownMonth;
        shownYear = year;
        shownMonth = month;
        refresh();
        if (changed && monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
            monthChangeListener.onMonthChanged(year, month);
        }
        if (yearChanged && yearChangeListener != null) {
            yearChangeListener.onYearChange(year);
            yearChangeListener.onYearChanged(year);
        }
    }

    private void select(CalendarDay day, boolean isClick) {
        // A fresh object is built, so a greyed day from a neighbouring month becomes an in-month
        // selection with its today flag worked out again.
        selectedDay = day(day.getYear(), day.getMonth(), day.getDay(), true);
        // Selecting always brings the folded row back to the selected week.
        weekOffset = 0;
        selectedDay.mergeScheme(schemeFor(selectedDay));
        selectedDate = new int[]{selectedDay.getYear(), selectedDay.getMonth(), selectedDay.getDay()};
        // Moves the grid to the selected day's month, so clicking a greyed day of a neighbouring
        // month turns the grid to that month; the month and year listeners fire before the date
        // listener.
        showMonth(day.getYear(), day.getMonth());
        refresh();
        if (dateSelectedListener != null) {
            dateSelectedListener.onDateSelected(selectedDay, isClick);
        }
    }

    void onDayClicked(CalendarDay day) {
        select(day, true);
    }

    public int getCurYear() {
        // Each of these getters reads the clock again.
        return today().getYear();
    }

    public int getCurMonth() {
        return today().getMonth();
    }

    public int getCurDay() {
        return today().getDay();
    }

    public void scrollToDate(int year, int month, int day) {
        select(day(year, month, day, true), false);
    }

    public void scrollToToday() {
        CalendarDay today = today();
        select(today, false);
    }

    public void scrollToNext() {
        showNextMonth(true);
    }

    public void scrollToPrevious() {
        showPreviousMonth(true);
    }

    public void showNextMonth(boolean smoothScroll) {
        // December rolls over to January of the next year, which also fires the year listeners.
        if (shownMonth == 12) {
            showMonth(shownYear + 1, 1);
        } else {
            showMonth(shownYear, shownMonth + 1);
        }
    }

    /** Turns the folded row by that many weeks; the month shown follows the week's middle day. */
    void showWeek(int weeks) {
        // The offset adds up: two left swipes give +2. The month follows the fourth cell,
        // Wednesday, so a week that spans two months follows the month holding at least four of
        // its days.
        weekOffset += weeks;
        CalendarDay middle = weekDays().get(3);
        showMonth(middle.getYear(), middle.getMonth());
    }

    public void showPreviousMonth(boolean smoothScroll) {
        // January rolls back to December of the year before.
        if (shownMonth == 1) {
            showMonth(shownYear - 1, 12);
        } else {
            showMonth(shownYear, shownMonth - 1);
        }
    }

    /** There is no separate year page: the grid moves to the same month of that year. */
    public void showYearView(int year) {
        showMonth(year, shownMonth);
    }

    public void setSchemeDate(Map<String, CalendarDay> schemeDates) {
        // Passing null clears every mark.
        schemes = schemeDates == null ? new HashMap<String, CalendarDay>() : schemeDates;
        refresh();
    }

    /** Draws again, for marks that the screens keep outside the widget. */
    public void update() {
        refresh();
    }

    public void refreshSelection() {
        refresh();
    }

    public void expand(boolean smoothScroll) {
        expanded = true;
        monthView.setVisibility(VISIBLE);
        weekView.setVisibility(GONE);
    }

    public void collapse(boolean smoothScroll) {
        expanded = false;
        // Folding resets weekOffset and rebuilds the row, so the row always opens on the selected
        // day's week.
        weekOffset = 0;
        weekView.setItems(weekDays());
        monthView.setVisibility(GONE);
        weekView.setVisibility(VISIBLE);
    }

    boolean isExpanded() {
        return expanded;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        dateSelectedListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearChangeListener = listener;
    }

    /** The grid used when the layout names no month view. */
    public static class DefaultMonthView extends MonthView {
        public DefaultMonthView(Context context) {
            super(context);
        }
    }

    /** The row used when the layout names no week view. */
    public static class DefaultWeekView extends WeekView {
        public DefaultWeekView(Context context) {
            super(context);
        }
    }
}
