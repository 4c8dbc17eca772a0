/*
 * Builds a three-page month picker covering the current month and the next two, each page a
 * 7-column grid inside a ViewPager. initAttributes inflates the layout, binds the pager, then runs
 * initMonths and initPages in that order. initMonths finds each month's year, month, length and
 * first weekday, and fills one list of day beans per month, padded with blank beans so day 1 lands
 * under its weekday column. initPages wraps each list in a DateSelectAdapter and grid
 * RecyclerView. Selection lives in each bean's selete flag, which onDateChosen clears everywhere
 * before setting one cell.
 */
package com.ixrivel.ui.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ixrivel.R;
import com.ixrivel.base.BaseLinearView;
import com.ixrivel.model.api.SeleteDateBean;
import com.ixrivel.model.api.SeleteDayMessageBean;
import com.ixrivel.ui.adapter.DateSelectAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DateSelecorView extends BaseLinearView {
    /**
     * Callback set through setOnListener; null until then.
     */
    OnDateSelectedListener listener;
    ViewPager viewpager;
    /**
     * The three page roots in month order: index 0 is the current month, 2 the month after next.
     */
    List<View> pageViews;

    private View firstView;
    private View secondView;
    private View thirdView;

    RecyclerView firstRecycler;
    RecyclerView secondRecycler;
    RecyclerView thirdRecycler;
    DateSelectAdapter firstMonthAdapter;
    DateSelectAdapter secondMonthAdapter;
    DateSelectAdapter thirdMonthAdapter;

    /**
     * Same list objects as months.get(n).days and as those handed to the adapters, so setting
     * selete here changes the beans those adapters were built from.
     */
    List<SeleteDayMessageBean> firstMonthDays;
    List<SeleteDayMessageBean> secondMonthDays;
    List<SeleteDayMessageBean> thirdMonthDays;

    /**
     * Years and 1-based months (1 to 12) for offsets 0, 1 and 2 from the current month.
     */
    int firstYear;
    int secondYear;
    int thirdYear;
    int firstMonth;
    int secondMonth;
    int thirdMonth;
    /**
     * Month lengths from getActualMaximum, 28 to 31.
     */
    int firstMonthDayCount;
    int secondMonthDayCount;
    int thirdMonthDayCount;
    /**
     * Day of month at build time; only the first month uses it, to disable earlier days.
     */
    int today;
    /**
     * Weekday of each month's 1st as a Calendar constant, SUNDAY (1) to SATURDAY (7).
     */
    int firstWeekday;
    int secondWeekday;
    int thirdWeekday;
    /**
     * Written by selectDay with the values the caller passed.
     */
    int selectedYear;
    int selectedMonth;
    int selectedDay;

    /**
     * 0-based pager index read by moveToNext and moveToPrevious.
     */
    int currentPage = 0;

    /**
     * Three entries, indexed like the pages.
     */
    private List<SeleteDateBean> months;

    public DateSelecorView(Context context) {
        super(context);
    }

    public DateSelecorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DateSelecorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initAttributes(AttributeSet attrs, int defStyle) {
        // Inflate must come before bind so the view with R.id.viewpager exists; initPages then
        // needs that bound pager.
        LinearLayout.inflate(getBaseActivity(), R.layout.view_date_selecor, this);
        ButterKnife.bind(this);
        // initPages reads months.get(0..2), so initMonths has to run first.
        initMonths();
        initPages();
    }

    public void setOnListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Steps one page forward with animation from page 0 or 1; on the last page (2) nothing
     * happens.
     */
    public void moveToNext() {
        if (currentPage == 0) {
            viewpager.setCurrentItem(1, true);
        } else if (currentPage == 1) {
            viewpager.setCurrentItem(2, true);
        }
    }

    /**
     * Mirror of moveToNext: from page 1 or 2 goes back one; page 0 is left as is.
     */
    public void moveToPrevious() {
        if (currentPage == 1) {
            viewpager.setCurrentItem(0, true);
        } else if (currentPage == 2) {
            viewpager.setCurrentItem(1, true);
        }
    }

    /**
     * Pinning the day to 1 before adding the offset makes DAY_OF_WEEK on the result the weekday of
     * that month's first day, which fillLeadingBlanks relies on; adding months also rolls the
     * year, so offset 2 from November gives January of the next year.
     */
    private Calendar getMonthCalendar(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 1);
        calendar.add(Calendar.MONTH, offset);
        return calendar;
    }

    private int getYear(Calendar cale) {
        return cale.get(Calendar.YEAR);
    }

    private int getMonth(Calendar cale) {
        // Calendar.MONTH is 0-based, so the result is 1 to 12.
        return cale.get(Calendar.MONTH) + 1;
    }

    private int getDaysInMonth(Calendar cale) {
        return cale.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Read from a calendar set to the 1st, this is the weekday that month begins on.
     */
    private int getDayOfWeek(Calendar cale) {
        return cale.get(Calendar.DAY_OF_WEEK);
    }

    private void initMonths() {
        today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        months = new ArrayList<>();
        Calendar firstC = getMonthCalendar(0);
        firstYear = getYear(firstC);
        firstMonth = getMonth(firstC);
        firstMonthDayCount = getDaysInMonth(firstC);
        firstWeekday = getDayOfWeek(firstC);

        Calendar secondC = getMonthCalendar(1);
        secondYear = getYear(secondC);
        secondMonth = getMonth(secondC);
        secondMonthDayCount = getDaysInMonth(secondC);
        secondWeekday = getDayOfWeek(secondC);

        Calendar thirdC = getMonthCalendar(2);
        thirdYear = getYear(thirdC);
        thirdMonth = getMonth(thirdC);
        thirdMonthDayCount = getDaysInMonth(thirdC);
        thirdWeekday = getDayOfWeek(thirdC);

        SeleteDateBean firstDateBean = new SeleteDateBean();
        // Blanks go in before day 1 so position 0 of the 7-wide grid is a Sunday; a month starting
        // on Wednesday gets 3 blanks and day 1 at index 3.
        fillLeadingBlanks(firstWeekday, firstDateBean.days);
        for (int i = 0; i < firstMonthDayCount; i++) {
            SeleteDayMessageBean dayBean = new SeleteDayMessageBean();
            // Only days before today are marked unclickable; today and later keep the bean's
            // default isClick.
            if (i + 1 < today) dayBean.isClick = false;
            dayBean.day = i + 1;
            firstDateBean.days.add(dayBean);
        }
        months.add(firstDateBean);

        SeleteDateBean secondDateBean = new SeleteDateBean();
        fillLeadingBlanks(secondWeekday, secondDateBean.days);
        // Neither later month sets isClick, so every day there keeps the default.
        for (int i = 0; i < secondMonthDayCount; i++) {
            SeleteDayMessageBean dayBean = new SeleteDayMessageBean();
            dayBean.day = i + 1;
            secondDateBean.days.add(dayBean);
        }
        months.add(secondDateBean);

        SeleteDateBean thirdDateBean = new SeleteDateBean();
        fillLeadingBlanks(thirdWeekday, thirdDateBean.days);
        for (int i = 0; i < thirdMonthDayCount; i++) {
            SeleteDayMessageBean dayBean = new SeleteDayMessageBean();
            dayBean.day = i + 1;
            thirdDateBean.days.add(dayBean);
        }
        months.add(thirdDateBean);
    }

    /**
     * Adds weekday minus SUNDAY blanks, 0 for Sunday through 6 for Saturday; a value outside the
     * seven constants adds none.
     */
    private void fillLeadingBlanks(int weekDay, List<SeleteDayMessageBean> days) {
        switch (weekDay) {
            case Calendar.SUNDAY:
                addBlankDays(0, days);
                break;
            case Calendar.MONDAY:
                addBlankDays(1, days);
                break;
            case Calendar.TUESDAY:
                addBlankDays(2, days);
                break;

            case Calendar.WEDNESDAY:
                addBlankDays(3, days);
                break;

            case Calendar.THURSDAY:
                addBlankDays(4, days);
                break;

            case Calendar.FRIDAY:
                addBlankDays(5, days);
                break;
            case Calendar.SATURDAY:
                addBlankDays(6, days);
                break;
        }
    }

    /**
     * Blank beans are created with no day assigned.
     */
    private void addBlankDays(int count, List<SeleteDayMessageBean> days) {
        for (int i = 0; i < count; i++) {
            days.add(new SeleteDayMessageBean());
        }
    }

    /**
     * Builds three pages from one layout, each with its own RecyclerView, adapter and click
     * listener class, then installs them in the pager.
     */
    private void initPages() {
        LayoutInflater inflater = getBaseActivity().getLayoutInflater();
        // Inflated with a null parent, so the layout root's layout_ attributes are not applied at
        // this point.
        firstView = inflater.inflate(R.layout.view_recycleview, null);
        firstRecycler = (RecyclerView) firstView.findViewById(R.id.recyclerview);

        secondView = inflater.inflate(R.layout.view_recycleview, null);
        secondRecycler = (RecyclerView) secondView.findViewById(R.id.recyclerview);

        thirdView = inflater.inflate(R.layout.view_recycleview, null);
        thirdRecycler = (RecyclerView) thirdView.findViewById(R.id.recyclerview);

        firstMonthDays = months.get(0).days;
        firstMonthAdapter = new DateSelectAdapter(getContext(), firstMonthDays, new YearClickListener(this));
        // Seven columns give one week per row, matching the blank padding from fillLeadingBlanks.
        firstRecycler.setLayoutManager(new GridLayoutManager(getContext(), 7));
        firstRecycler.setAdapter(firstMonthAdapter);

        secondMonthDays = months.get(1).days;
        secondMonthAdapter = new DateSelectAdapter(getContext(), secondMonthDays, new MonthClickListener(this));
        secondRecycler.setLayoutManager(new GridLayoutManager(getContext(), 7));
        secondRecycler.setAdapter(secondMonthAdapter);

        thirdMonthDays = months.get(2).days;
        thirdMonthAdapter = new DateSelectAdapter(getContext(), thirdMonthDays, new DayClickListener(this));
        thirdRecycler.setLayoutManager(new GridLayoutManager(getContext(), 7));
        thirdRecycler.setAdapter(thirdMonthAdapter);

        pageViews = new ArrayList<View>();
        pageViews.add(firstView);
        pageViews.add(secondView);
        pageViews.add(thirdView);

        DatePagerAdapter adapter = new DatePagerAdapter(this);
        viewpager.setAdapter(adapter);
        // A limit of 2 keeps all three pages alive at once, so swiping from one end to the other
        // destroys no page.
        viewpager.setOffscreenPageLimit(2);
        // 设置ViewPager页面滑动监听事件
        viewpager.addOnPageChangeListener(new DatePageChangeListener(this));
    }

    /**
     * Clearing all three months first keeps at most one cell selected across the whole picker.
     * Page here is 1-based, unlike currentPage, and position indexes the padded list, blanks
     * included.
     */
    final void onDateChosen(int page, int year, int month, int day, int position) {
        resetSelection();
        selectDay(page, year, month, day, position);
    }

    /**
     * Page 1 picks the first month, 2 the second, and any other value the third; position must be
     * inside that month's list or get throws IndexOutOfBoundsException.
     */
    private void selectDay(int page, int year, int month, int day, int position) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
        if (page == 1) {
            firstMonthDays.get(position).selete = 1;
            firstMonthAdapter.setItems(firstMonthDays);
        } else if (page == 2) {
            secondMonthDays.get(position).selete = 1;
            secondMonthAdapter.setItems(secondMonthDays);
        } else {
            thirdMonthDays.get(position).selete = 1;
            thirdMonthAdapter.setItems(thirdMonthDays);
        }
    }

    /**
     * Resets every bean in every month and calls setItems on all three adapters, even pages that
     * held no selection.
     */
    private void resetSelection() {
        for (int i = 0; i < firstMonthDays.size(); i++) {
            firstMonthDays.get(i).selete = 0;
        }
        firstMonthAdapter.setItems(firstMonthDays);
        for (int i = 0; i < secondMonthDays.size(); i++) {
            secondMonthDays.get(i).selete = 0;
        }
        secondMonthAdapter.setItems(secondMonthDays);
        for (int i = 0; i < thirdMonthDays.size(); i++) {
            thirdMonthDays.get(i).selete = 0;
        }
        thirdMonthAdapter.setItems(thirdMonthDays);
    }

    /**
     * Callbacks for a chosen date and a changed page.
     */
    public interface OnDateSelectedListener {
        void onDateSelected(int year, int month, int date);

        void onPageSelected(int position);
    }
}
