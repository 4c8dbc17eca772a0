/*
 * Lets the user pick a start day and an end day across the current month and the next two, shown
 * as three seven-column grids, and posts the chosen range when they confirm. onCreate reads two
 * yyyy-MM-dd extras. initData builds one day list per month with leading blank cells, initViews
 * hands each list to its own adapter, and setSelectedRange marks the incoming range. Each day
 * entry's selete value holds its state: 0 none, 1 start, 2 inside the range, 3 end. The start/end
 * fields and the hasStartDate/rangeComplete flags are shared by click handling, highlighting and
 * the confirm button.
 */
package com.ixrivel.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.SeleteDateBean;
import com.ixrivel.model.api.SeleteDayMessageBean;
import com.ixrivel.model.event.SetStarEndDateEvent;
import com.ixrivel.ui.adapter.SelectDateAdapter;
import com.ixrivel.utils.DateFormats;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 选择日期
 */
public class SelectDateActivity extends BaseActivity{

    /**
     * Assigned by SelectDateActivity_ViewBinding when ButterKnife.bind runs in onCreate, and set
     * back to null by its unbind.
     */
    RecyclerView rev_date_list1;
    RecyclerView rev_date_list2;
    RecyclerView rev_date_list3;
    TextView tv_m1;
    TextView tv_m2;
    TextView tv_m3;
    TextView tv_confirm;
    LinearLayout ll_week;
    View v_d;

    /**
     * One adapter per month grid; each is refreshed through setDateList after its day list's
     * selete values change.
     */
    SelectDateAdapter adapter1, adapter2, adapter3;
    /**
     * Holds exactly three entries after initData, index 0 for the current month; initViews reads
     * them by index.
     */
    private List<SeleteDateBean> months;//数据列表
    /**
     * Last non-zero night count passed to updateConfirmButton; it is sent as dayNumber when the
     * user confirms.
     */
    int nightCount;//存储天数的临时变量


    //为判断第一，第二个星期的需要数据
    int daysInMonth1;//i月的天数
    /**
     * Calendar.DAY_OF_WEEK of the month's first day, 1 for Sunday through 7 for Saturday, used to
     * pad the grid.
     */
    int firstWeekday1;
    /**
     * Year and 1-based month (1 to 12) of the current month, compared against the start and end
     * fields.
     */
    int year1;
    int month1;


    //为判断第一，第二个星期的需要数据
    int daysInMonth2;
    /**
     * Same meaning as the first-month fields, for the month after the current one.
     */
    int firstWeekday2;
    int year2;
    int month2;


    //为判断第一，第二个星期的需要数据
    int daysInMonth3;
    /**
     * Same meaning again, for the month two ahead of the current one.
     */
    int firstWeekday3;
    int year3;
    int month3;

    //选中表示
    boolean hasStartDate = false;

    /**
     * Set once an end day later than the start is chosen. Together with hasStartDate it gates the
     * confirm action and tells onDayClicked whether the next tap restarts the selection.
     */
    boolean rangeComplete = false;

    /**
     * Raw date strings from the launching intent; a missing extra is null, and parseDate turns
     * that into the current date.
     */
    String startDateString, endDateString;


    /**
     * Day of the month for today; in the first month, days before it are made unclickable.
     */
    int today;//今天的日数

    /**
     * The same list objects held in months. The selection code changes their entries in place and
     * passes them back to the adapters through setDateList.
     */
    List<SeleteDayMessageBean> monthDays1, monthDays2, monthDays3;//月数据
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.keep_view_anim,R.anim.push_bottom_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.push_bottom_in,R.anim.keep_view_anim);
        setContentView(R.layout.act_selete_star_end_date);
        ButterKnife.bind(this);
        //查出的日期
        startDateString = getIntent().getStringExtra("dateStr1");
        endDateString = getIntent().getStringExtra("dateStr2");

        // Order matters: initViews reads the year/month fields and months list that initData
        // fills, and setSelectedRange needs the lists and adapters that initViews creates.
        initData();
        initViews();

        setSelectedRange(parseDate(startDateString), parseDate(endDateString));
    }

    /**
     * Parses yyyy-MM-dd text; single-digit month or day text, as built from ints elsewhere here,
     * still parses. Any failure, including a null argument, is caught and replaced by the current
     * date and time instead of being thrown.
     */
    public Date parseDate(String dateString) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = sdf.parse(dateString);
        } catch (Exception e) {
            e.printStackTrace();
            date = new Date();
        }
        return date;

    }


    private void initViews() {
        v_d.setVisibility(View.VISIBLE);
        tv_confirm.setVisibility(View.VISIBLE);
        ll_week.setVisibility(View.VISIBLE);
        //对月份日期绑定
        tv_m1.setText(DateFormats.formatMonthYear(parseDate(year1+"-"+month1+"-"+1)));
        tv_m2.setText(DateFormats.formatMonthYear(parseDate(year2+"-"+month2+"-"+1)));
        tv_m3.setText(DateFormats.formatMonthYear(parseDate(year3+"-"+month3+"-"+1)));
        tv_m1.setVisibility(View.VISIBLE);
        tv_m2.setVisibility(View.VISIBLE);
        tv_m3.setVisibility(View.VISIBLE);
        monthDays1 = months.get(0).days;//获取第一个月的数据
        adapter1 = new SelectDateAdapter(this, monthDays1, new SelectStartDateListener(this));
        // Seven columns, one per weekday, matching the Sunday-first offsets that padLeadingDays
        // adds.
        rev_date_list1.setLayoutManager(new GridLayoutManager(this, 7));
        rev_date_list1.setAdapter(adapter1);
        monthDays2 = months.get(1).days;//获取第二个月的数据
        adapter2 = new SelectDateAdapter(this, monthDays2, new SelectEndDateListener(this));
        rev_date_list2.setLayoutManager(new GridLayoutManager(this, 7));
        rev_date_list2.setAdapter(adapter2);
        monthDays3 = months.get(2).days;//第三个
        adapter3 = new SelectDateAdapter(this, monthDays3, new SelectDateItemClickListener(this));
        rev_date_list3.setLayoutManager(new GridLayoutManager(this, 7));
        rev_date_list3.setAdapter(adapter3);

    }

    /**
     * Handles the two bound clicks. Confirm does nothing unless both a start and an end are set.
     * It then posts SetStarEndDateEvent with the stored night count and the start and end dates
     * rebuilt from the int fields, and leaves the screen.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getBaseActivity2().onBackPressed();
                break;
            case R.id.tv_confirm:
                if (hasStartDate && rangeComplete) {
                    SetStarEndDateEvent event = new SetStarEndDateEvent();
                    event.dayNumber = nightCount;
                    // Dates come from the int fields, not the intent strings, so a range picked by
                    // tapping is what gets reported.
                    event.starDate = parseDate(startYear+"-"+startMonth+"-"+startDay);
                    event.endDate = parseDate(endYear+"-"+endMonth+"-"+endDay);
                    EventBus.getDefault().post(event);
                    getBaseActivity2().onBackPressed();
                }
                break;
            default:
                break;
        }
    }


    /**
     * Handles a tap on a day: type picks the month list (1 first, 2 second, anything else third)
     * and i indexes that list. With nothing chosen, the tap sets the start. With only a start, a
     * later day sets the end and highlights the range, an earlier day restarts from that day, and
     * the same day changes nothing. With a complete range, any tap clears everything and starts
     * again.
     */
    final void onDayClicked(int type, int year, int month, int day, int i) {
        //已选起始日期
        if (hasStartDate) {
            //已选结束日期
            if (rangeComplete) {
                //清空后，选择起始日期
                clearSelection();
                // clearSelection leaves the flags alone, so rangeComplete is reset here before the
                // new start is marked.
                rangeComplete = false;
                markStartDay(type, year, month, day, i);

            } else {
                //判断是否满足条件，选择满足条件结束日期
                if ((year > startYear || year == startYear && month > startMonth
                        || year == startYear && month == this.startMonth && day > startDay)) {
                    // Strictly later by year, then month, then day. Example: a start of month 5
                    // day 20 and a tap on month 6 day 2 qualify through the month comparison.
                    rangeComplete = true;
                    endYear = year;
                    endMonth = month;
                    endDay = day;
                    //选择第一个月的结束日期
                    if (type == 1) {
                        // Only the tapped cell becomes 3 here; the adapter refresh comes from
                        // highlightRange.
                        monthDays1.get(i).selete = 3;
                    } else if (type == 2) {
                        //选择第二个月的结束日期
                        monthDays2.get(i).selete = 3;
                    } else {
                        //选择第三个月的结束日期
                        monthDays3.get(i).selete = 3;
                    }
                    highlightRange();
                    // The confirm label shows the nights between the two days. Example: start day
                    // 5 and end day 8 of one month give 3.
                    updateConfirmButton(nightsBetween());

                } else if (year < startYear || year == startYear && month < startMonth || year == startYear && month == this.startMonth && day < startDay) {
                    // An earlier day replaces the start instead of forming a reversed range.
                    clearSelection();
                    rangeComplete = false;
                    markStartDay(type, year, month, day, i);
                }
            }
        } else {
            markStartDay(type, year, month, day, i);
        }
    }

    /**
     * Resets every cell of all three months to 0 and refreshes each adapter; the selection fields
     * and flags are left for the caller.
     */
    private void clearSelection() {
        for (int i = 0; i < monthDays1.size(); i++) {
            monthDays1.get(i).selete = 0;
        }
        adapter1.setDateList(monthDays1);
        for (int i = 0; i < monthDays2.size(); i++) {
            monthDays2.get(i).selete = 0;
        }
        adapter2.setDateList(monthDays2);
        for (int i = 0; i < monthDays3.size(); i++) {
            monthDays3.get(i).selete = 0;
        }
        adapter3.setDateList(monthDays3);
    }


    //选择起始时间
    private void markStartDay(int type, int year, int month, int day, int i) {
        // Sets only the start. The old end fields stay, but rangeComplete decides whether they
        // count.
        hasStartDate = true;
        this.startYear = year;
        startMonth = month;
        startDay = day;
        if (type == 1) {
            monthDays1.get(i).selete = 1;
            adapter1.setDateList(monthDays1);
        } else if (type == 2) {
            monthDays2.get(i).selete = 1;
            adapter2.setDateList(monthDays2);
        } else {
            monthDays3.get(i).selete = 1;
            adapter3.setDateList(monthDays3);
        }
        // Zero nights disables confirm and prompts for an end date.
        updateConfirmButton(0);
    }


    /**
     * 选择起始日期到结束期间需要天数
     *
     * @return
     */
    private int nightsBetween() {
        // Both dates are cut to local midnight so only calendar days differ. Dividing the
        // millisecond gap by 86,400,000 and rounding absorbs a 23- or 25-hour day around a
        // daylight-saving switch. Example: 23 hours gives 0.96, which rounds to 1.
        Date date1 = parseDate(startYear + "-" + startMonth + "-" + startDay);
        Date date2 = parseDate(endYear + "-" + endMonth + "-" + endDay);
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);
        cal1.set(Calendar.HOUR_OF_DAY, 0);
        cal1.set(Calendar.MINUTE, 0);
        cal1.set(Calendar.SECOND, 0);
        cal1.set(Calendar.MILLISECOND, 0);

        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);
        cal2.set(Calendar.HOUR_OF_DAY, 0);
        cal2.set(Calendar.MINUTE, 0);
        cal2.set(Calendar.SECOND, 0);
        cal2.set(Calendar.MILLISECOND, 0);
        Date newDate1 = cal1.getTime();
        Date newDate2 = cal2.getTime();
        //一天的毫秒数
        return (int) Math.round((newDate2.getTime() - newDate1.getTime()) / 86400000.0);
    }


    /**
     * Fills months with three SeleteDateBean entries. For each month it records the year, 1-based
     * month, length and weekday of the 1st, then adds blank cells for the leading weekdays
     * followed by one entry per day numbered from 1.
     */
    private void initData() {
        //获取今天n号
        Calendar calendar = Calendar.getInstance();
        // Used only for the first month; later months leave isClick at the bean's default.
        today = calendar.get(Calendar.DAY_OF_MONTH);
        months = new ArrayList<>();
        //第一个月
        Calendar monthCalendar1 = getMonthCalendar(0);
        year1 = getYear(monthCalendar1);
        month1 = getMonth(monthCalendar1);
        daysInMonth1 = getMaxDay(monthCalendar1);
        firstWeekday1 = getDayOfWeek(monthCalendar1);
        //第二个月
        Calendar monthCalendar2 = getMonthCalendar(1);
        year2 = getYear(monthCalendar2);
        month2 = getMonth(monthCalendar2);
        daysInMonth2 = getMaxDay(monthCalendar2);
        firstWeekday2 = getDayOfWeek(monthCalendar2);
        //第三个月
        Calendar monthCalendar3 = getMonthCalendar(2);
        year3 = getYear(monthCalendar3);
        month3 = getMonth(monthCalendar3);
        daysInMonth3 = getMaxDay(monthCalendar3);
        firstWeekday3 = getDayOfWeek(monthCalendar3);


        //第一个月
        SeleteDateBean bean1 = new SeleteDateBean();
        padLeadingDays(firstWeekday1, bean1.days);
        for (int i = 0; i < daysInMonth1; i++) {
            SeleteDayMessageBean bean = new SeleteDayMessageBean();
            // Example: on the 10th, days 1 to 9 get isClick false and the 10th onward keep the
            // default.
            if ((i + 1) < today) {
                bean.isClick = false;
            }
            bean.day = i + 1;
            bean1.days.add(bean);

        }
        months.add(bean1);
        //第二个月
        SeleteDateBean bean2 = new SeleteDateBean();
        padLeadingDays(firstWeekday2, bean2.days);
        for (int i = 0; i < daysInMonth2; i++) {
            SeleteDayMessageBean bean02 = new SeleteDayMessageBean();
            bean02.day = i + 1;
            bean2.days.add(bean02);
        }
        months.add(bean2);
        //三
        SeleteDateBean bean3 = new SeleteDateBean();
        padLeadingDays(firstWeekday3, bean3.days);
        for (int i = 0; i < daysInMonth3; i++) {
            SeleteDayMessageBean bean03 = new SeleteDayMessageBean();
            bean03.day = i + 1;
            bean3.days.add(bean03);
        }
        months.add(bean3);

    }


    /**
     * Returns a calendar set to the 1st of the month monthOffset months from now. Pinning the day
     * to 1 before adding keeps a late day such as the 31st from clamping, and makes DAY_OF_WEEK
     * give the first weekday. add also rolls the year, so offset 2 from November gives January of
     * the next year.
     */
    private Calendar getMonthCalendar(int monthOffset) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(calendar.get(Calendar.YEAR), calendar
                .get(Calendar.MONTH), 1);
        calendar.add(Calendar.MONTH, monthOffset);
        return calendar;
    }

    /**
     * 获取date所属的年份
     *
     * @param date
     * @return
     */
    private int getYear(Calendar date) {
        return date.get(Calendar.YEAR);
    }

    /**
     * 获取date所属的月份
     *
     * @param date
     * @return
     */
    private int getMonth(Calendar date) {
        // Calendar.MONTH is 0-based; adding 1 gives 1 to 12, the form used in every comparison and
        // date string here.
        return date.get(Calendar.MONTH) + 1;
    }

    /**
     * 获取date月份的最大天数
     *
     * @param date
     * @return
     */
    private int getMaxDay(Calendar date) {
        // Actual length of that month with leap years counted, for example 29 for a leap February.
        return date.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Returns 1 for Sunday through 7 for Saturday, the values padLeadingDays switches on.
     */
    private int getDayOfWeek(Calendar date) {
        return date.get(Calendar.DAY_OF_WEEK);
    }


    /**
     * 已第星期为起始，向前填数据
     *
     * @param firstWeekDay
     * @param days
     */
    private void padLeadingDays(int firstWeekDay, List<SeleteDayMessageBean> days) {
        // Adds firstWeekDay minus one blank entries so day 1 lands in its weekday column of the
        // Sunday-first grid. Example: a month starting on Wednesday gets 3 blanks, which puts day
        // 1 at index 3, the fourth column.
        switch (firstWeekDay) {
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
            default:
                break;
        }
    }


    /**
     * Blank cells are new beans with no day assigned, so they keep the bean's default values.
     */
    private void addBlankDays(int numDays, List<SeleteDayMessageBean> days) {
        for (int i = 0; i < numDays; i++) {
            days.add(new SeleteDayMessageBean());
        }
    }


    //绑定传回来的 开始日  结束日期
    int startYear;
    /**
     * Start and end as year, 1-based month and day. setSelectedRange and onDayClicked set them;
     * highlighting, the night count and the confirm event read them.
     */
    int startMonth;
    int startDay;
    int endYear;
    int endMonth;
    int endDay;

    /**
     * Marks a preset range. Both dates are split into the start and end fields, and the start cell
     * is set to 1 and the end cell to 3 in whichever displayed month matches by year and month. It
     * then highlights the days between and updates the confirm button. A date outside the three
     * months still fills the fields and flags but marks no cell.
     */
    public void setSelectedRange(Date startingDate, Date endingDate) {

        hasStartDate = true;
        rangeComplete = true;

        Calendar ca0 = Calendar.getInstance();
        ca0.setTime(startingDate);

        startYear = ca0.get(Calendar.YEAR);
        startMonth = ca0.get(Calendar.MONTH) + 1;
        startDay = ca0.get(Calendar.DAY_OF_MONTH);

        Calendar ca1 = Calendar.getInstance();
        ca1.setTime(endingDate);
        endYear = ca1.get(Calendar.YEAR);
        endMonth = ca1.get(Calendar.MONTH) + 1;
        endDay = ca1.get(Calendar.DAY_OF_MONTH);


        if (startYear == year1 && startMonth == month1) {
            for (int i = 0; i < monthDays1.size(); i++) {
                if (monthDays1.get(i).day == startDay) {
                    monthDays1.get(i).selete = 1;
                    break;

                }
            }

        } else if (startYear == year2 && startMonth == month2) {
            for (int i = 0; i < monthDays2.size(); i++) {
                if (monthDays2.get(i).day == startDay) {
                    monthDays2.get(i).selete = 1;
                    break;
                }
            }
        } else if (startYear == year3 && startMonth == month3) {
            for (int i = 0; i < monthDays3.size(); i++) {
                if (monthDays3.get(i).day == startDay) {
                    monthDays3.get(i).selete = 1;
                    break;
                }
            }
        }


        // End marking does not depend on start marking, so the end cell is marked even when the
        // start matched no displayed month.
        if (endYear == year1 && endMonth == month1) {
            for (int i = 0; i < monthDays1.size(); i++) {
                if (monthDays1.get(i).day == endDay) {
                    monthDays1.get(i).selete = 3;
                    break;

                }
            }

        } else if (endYear == year2 && endMonth == month2) {
            for (int i = 0; i < monthDays2.size(); i++) {
                if (monthDays2.get(i).day == endDay) {
                    monthDays2.get(i).selete = 3;
                    break;
                }
            }
        } else if (endYear == year3 && endMonth == month3) {
            for (int i = 0; i < monthDays3.size(); i++) {
                if (monthDays3.get(i).day == endDay) {
                    monthDays3.get(i).selete = 3;
                    break;

                }
            }
        }

        highlightRange();
        updateConfirmButton(nightsBetween());

    }

    //变色选择中的日期
    private void highlightRange() {
        //第一个月出发为起始日期
        if (startMonth == month1) {
            //第一月为结束日期
            if (endMonth == month1) {
                // Sets state 2 on days strictly between start and end, choosing the branch by
                // which displayed month holds each. In the same month it marks days with start <
                // day < end; for example, start 5 and end 8 mark 6 and 7.
                for (int i = 0; i < monthDays1.size(); i++) {

                    if (monthDays1.get(i).day > startDay && monthDays1.get(i).day < endDay) {
                        monthDays1.get(i).selete = 2;
                    }

                }
                adapter1.setDateList(monthDays1);
            } else if (endMonth == month2) {
                //第一月
                for (int i = 0; i < monthDays1.size(); i++) {

                    // Start in the first month and end in the second: the first month after
                    // startDay and the second month before endDay.
                    if (monthDays1.get(i).day > startDay) {
                        monthDays1.get(i).selete = 2;
                    }

                }
                adapter1.setDateList(monthDays1);

                //第二月
                for (int i = 0; i < monthDays2.size(); i++) {

                    if (monthDays2.get(i).day < endDay) {
                        monthDays2.get(i).selete = 2;
                    }

                }
                adapter2.setDateList(monthDays2);


            } else if (endMonth == month3) {
                for (int i = 0; i < monthDays1.size(); i++) {

                    if (monthDays1.get(i).day > startDay) {
                        monthDays1.get(i).selete = 2;
                    }

                }
                adapter1.setDateList(monthDays1);

                //第二月
                for (int i = 0; i < monthDays2.size(); i++) {
                    // With the end two months later, every entry of the middle month lies inside
                    // the range.
                    monthDays2.get(i).selete = 2;

                }
                adapter2.setDateList(monthDays2);

                for (int i = 0; i < monthDays3.size(); i++) {

                    if (monthDays3.get(i).day < endDay) {
                        monthDays3.get(i).selete = 2;

                    }

                }
                adapter3.setDateList(monthDays3);

            }


        } else if (startMonth == month2) {
            //第二月为结束日期
            if (endMonth == month2) {
                // Same-month rule applied to the second month.
                for (int i = 0; i < monthDays2.size(); i++) {
                    if (monthDays2.get(i).day > startDay && monthDays2.get(i).day < endDay) {
                        monthDays2.get(i).selete = 2;
                    }
                }
                adapter2.setDateList(monthDays2);

            } else if (endMonth == month3) {

                for (int i = 0; i < monthDays2.size(); i++) {
                    if (monthDays2.get(i).day > startDay) {
                        monthDays2.get(i).selete = 2;
                    }
                }
                adapter2.setDateList(monthDays2);
                for (int i = 0; i < monthDays3.size(); i++) {
                    if (monthDays3.get(i).day < endDay) {
                        monthDays3.get(i).selete = 2;

                    }

                }
                adapter3.setDateList(monthDays3);

            }
        } else if (startMonth == month3) {

            // Same-month rule applied to the third month.
            for (int i = 0; i < monthDays3.size(); i++) {
                if (monthDays3.get(i).day > startDay && monthDays3.get(i).day < endDay) {
                    monthDays3.get(i).selete = 2;

                }

            }
            adapter3.setDateList(monthDays3);

        }


    }

    //修改确定按钮文字
    private void updateConfirmButton(int nights) {
        // Zero means no end day yet, so the button is grey, disabled and shows a prompt. Otherwise
        // the count is stored in nightCount for the confirm event, and the red, enabled button
        // reads confirm plus the formatted night count in full-width parentheses.
        if (nights == 0) {
            tv_confirm.setText(getString(R.string.travel_selete_end_date));
            tv_confirm.setBackgroundResource(R.drawable.grey_select_date);
            tv_confirm.setEnabled(false);
        } else {
            nightCount = nights;
            tv_confirm.setText(getString(R.string.business_confirm) + "（" + String.format(Locale.getDefault(), getString(R.string.travel_total_night), nights)+"）");
            tv_confirm.setBackgroundResource(R.drawable.red_select_date);
            tv_confirm.setEnabled(true);
        }
    }


}
