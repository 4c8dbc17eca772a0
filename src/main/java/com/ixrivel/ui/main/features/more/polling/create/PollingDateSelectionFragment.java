/*
 * Shows a calendar in which the user picks several dates for a poll, built on
 * CalendarEventFragment's calendar. The picked days are kept in the static selectedDates list,
 * which the custom month and week views read while drawing. newInstance passes in earlier picks,
 * onDateSelected toggles days up to a configured limit, and any top bar click checks the dates,
 * sorts them and hands them to the target fragment through onActivityResult with request code 8000
 * before navigating back. onDestroyView empties the list so the next picker starts from the passed
 * arguments alone.
 */
package com.ixrivel.ui.main.features.more.polling.create;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evrarix.calendarview.CalendarDay;
import com.evrarix.calendarview.CalendarView;
import com.ixrivel.R;
import com.ixrivel.helper.UserSession;
import com.ixrivel.helper.util.DateUtil;
import com.ixrivel.ui.main.features.event.calendarview_event.CalendarEventFragment;
import com.ixrivel.view.font.SourceSansTextView;
import com.ixrivel.view.topbar.BusinessTopBarView;
import com.ixrivel.view.topbar.TopBarClickListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

public class PollingDateSelectionFragment extends CalendarEventFragment {

    /**
     * Static so the day views can read it without holding a fragment. Because it outlives each
     * fragment, it is cleared in onDestroyView.
     */
    public static ArrayList<CalendarDay> selectedDates = new ArrayList<>();

    @BindView(R.id.view_polling_top_bar)
    BusinessTopBarView view_polling_top_bar;

    @BindView(R.id.last_month_iv)
    ImageView last_month_iv;
    @BindView(R.id.next_month_iv)
    ImageView next_month_iv;
    @BindView(R.id.year_month_tv)
    SourceSansTextView year_month_tv;

    /**
     * The earlier picks travel as a Serializable under the key "previousSelectedList", so
     * CalendarDay must be serializable. Passing null or an empty list opens the calendar on the
     * current month.
     */
    public static Fragment newInstance(ArrayList<CalendarDay> previousSelectedDates) {
        Fragment fragment = new PollingDateSelectionFragment();
        Bundle args = new Bundle();
        args.putSerializable("previousSelectedList", previousSelectedDates);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_polling_select_dates, container, false);

        forceLoad = true;

        // Must run before the calls below, which use mCalendarView and view_polling_top_bar.
        initViews(view);

        fetchAlmanac();

        mCalendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChanged(int year, int month) {
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.YEAR, year);
                // The listener's month is 1-based while Calendar.MONTH is 0-based, so month 3
                // becomes 2, which is March.
                calendar.set(Calendar.MONTH, month - 1);
                // The day is forced to 1 so the current date cannot push the month forward; for
                // example, the 31st combined with February would otherwise roll over into March.
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                updateYearMonthText(calendar);
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() != null) {
            ArrayList<CalendarDay> previousSelectedDates = (ArrayList<CalendarDay>) getArguments().getSerializable("previousSelectedList");
            if (previousSelectedDates != null && previousSelectedDates.size() > 0) {
                // Appends to the shared list. This relies on onDestroyView having emptied it after
                // the previous picker.
                selectedDates.addAll(previousSelectedDates);
                initWeekTags();
                // Opens on the first entry, which is the earliest one when the list came from an
                // earlier confirm, since the list is sorted before it is sent.
                scrollToCalendar(DateUtil.toCalendar(selectedDates.get(0)));
                updateYearMonthText(DateUtil.toCalendar(selectedDates.get(0)));
            } else {
                updateYearMonthText(Calendar.getInstance());
            }

        }
    }

    @Override
    public boolean isSingleDateMode() {
        return false;
    }

    @Override
    public void onDateSelected(CalendarDay calendar, boolean isClick) {
        super.onDateSelected(calendar, isClick);
        int maxCount;
        // The limit comes from a string in the config. For example, "5" gives 5, while a missing
        // value or one that cannot be parsed, such as "abc", falls back to 10.
        if (UserSession.getConfig() != null && UserSession.getConfig().getPolling_date_max_count() != null) {
            try {
                maxCount = Integer.parseInt(UserSession.getConfig().getPolling_date_max_count());
            } catch (Exception e) {
                e.printStackTrace();
                maxCount = 10;//set a default max count
            }
        } else {
            maxCount = 10;//set a default max count
        }
        // Only user clicks change the list; non-click selection events leave it as it is.
        if (isClick) {
            if (selectedDates.contains(calendar)) {
                selectedDates.remove(calendar);
            } else {
                // Removing a day is always allowed, but adding one beyond the limit is refused
                // with a message that shows the limit.
                if (selectedDates.size() < maxCount) {
                    selectedDates.add(calendar);
                } else {
                    showMessage(String.format(Locale.getDefault(), getString(R.string.create_pick_a_date_select_date_max_error), maxCount));
                }
            }
            // Redraws the calendar so the custom day views pick up the changed list, then updates
            // the count in the title.
            mCalendarView.update();
            initWeekTags();
        }
    }

    public void fetchAlmanac() {
        view_polling_top_bar.setVisibility(View.VISIBLE);
        // rightOrLeft is not checked, so a click on either side of the top bar runs the confirm
        // step.
        view_polling_top_bar.setTopBarOnClickListener(new TopBarClickListener() {
            @Override
            public void onTopBarClick(int rightOrLeft, View v) {
                boolean datesValid = true;
                for (CalendarDay calendarDay : selectedDates) {
                    // One date earlier than the current moment rejects the whole list. An empty
                    // list passes and is sent as it is.
                    if (DateUtil.toCalendar(calendarDay).before(Calendar.getInstance())) {
                        datesValid = false;
                        break;
                    }
                }
                if (datesValid) {
                    // Sorted by time so that the receiver, and any later reopening, sees the dates
                    // in order.
                    sortSelectedDates();
                    Intent intent = new Intent();
                    intent.putExtra("pollingSelectedDate", selectedDates);
                    if (getTargetFragment() != null) {
                        // Delivers the result by calling the target fragment's onActivityResult
                        // directly, with request code 8000. Without a target fragment, the picks
                        // are not delivered but the screen still closes.
                        getTargetFragment().onActivityResult(8000, Activity.RESULT_OK, intent);
                    }
                    getHostActivity().onBackPressed();
                } else {
                    getMessenger().showMessage(getString(R.string.create_pick_a_date_dates_after_today));
                }

            }
        });

        // Sets the title to the selected count when the list is not empty; otherwise the layout's
        // own title is left in place.
        if (selectedDates.size() > 0) {
            initWeekTags();
        }

    }

    @Override
    public void onDestroyView() {
        if (selectedDates != null) {
            // Emptied so the next picker does not inherit this one's days, since the list is
            // static.
            selectedDates.clear();
        }
        super.onDestroyView();
    }

    public void initWeekTags() {
        if (selectedDates.size() == 0) {
            view_polling_top_bar.setTitle(getString(R.string.create_pick_a_date_dates_title));
        } else {
            // The count fills the format string, for example 3 selected days gives that string
            // with 3 in place.
            view_polling_top_bar.setTitle(String.format(Locale.getDefault(), getString(R.string.create_pick_a_date_selected_date), selectedDates.size()));
        }
    }

    public void sortSelectedDates() {
        Collections.sort(selectedDates, new Comparator<CalendarDay>() {
            @Override
            public int compare(CalendarDay o1, CalendarDay o2) {
                // Long.compare orders the days by epoch milliseconds without the overflow risk of
                // subtracting the values and casting to int.
                return Long.compare(DateUtil.toTimeMillis(o1), DateUtil.toTimeMillis(o2));
            }
        });
    }


    /**
     * Bound to the two arrow images. Each scrolls the calendar one page, and the month header is
     * then refreshed by the month change listener.
     */
    @OnClick({R.id.last_month_iv, R.id.next_month_iv})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.last_month_iv:
                mCalendarView.scrollToPrevious();
                break;
            case R.id.next_month_iv:
                mCalendarView.scrollToNext();
                break;
        }
    }

    /**
     * Also refreshes the header whenever a month's schemes load, converting the 1-based month as
     * in onCreateView.
     */
    @Override
    public void loadMonthSchemes(int year, int month) {
        super.loadMonthSchemes(year, month);
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        updateYearMonthText(calendar);
    }

    private void updateYearMonthText(Calendar calendar) {
        // The formatting of the header text is done by DateUtil.formatYearMonth.
        year_month_tv.setText(DateUtil.formatYearMonth(calendar.getTime()));
    }

}
