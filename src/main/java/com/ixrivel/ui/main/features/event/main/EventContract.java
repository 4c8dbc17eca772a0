/*
 * Contract between the events tab and its presenter. The presenter fetches agenda pages and month
 * dots from the server and pushes the results into the View. The View passes its current rows, and
 * the dates of its first and last loaded rows, back into each Presenter call. Agenda rows are
 * CalendarListItem date rows that hold child items, and the dots come as three CalendarDay sets.
 */
package com.ixrivel.ui.main.features.event.main;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.CalendarListItem;
import com.ixrivel.model.api.EventInfo;
import com.ixrivel.model.api.ToDoItem;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;

/**
 * The events tab: the date-grouped agenda and the month calendar's dots.
 */
public interface EventContract {

    interface View {
        BaseActivity getHostActivity();

        /**
         * requestedDay is the index of the date row to select, or -1 for none; isSync asks for the
         * phone's own events of those days to be shown as well.
         */
        void showCalendarList(ArrayList<CalendarListItem> pagination, String loadMode, int requestedDay,
                              boolean isSelectNearDate, boolean isSync, boolean isSelectFirstItem);

        /**
         * The presenter puts each day into at most one of the three sets: waiting items only,
         * replied items only, or both.
         */
        void showCalendarDots(HashSet<CalendarDay> leftDates, HashSet<CalendarDay> rightDates, HashSet<CalendarDay> bothDates);

        /** The first and last day of the page whose rows come next. */
        void setLoadedRange(String startDate, String endDate);

        void scrollToPosition(int position);

        void enableLoadMore();

        void hideLoading();
    }

    interface Presenter {
        void loadCalendarList(String loadMode, String startDate, String endDate, String pageDays, ArrayList<String> showTypes,
                              String keyword, Date selectDate, String firstItemDate, String lastItemDate,
                              boolean isSelectNearDate, boolean isSync, boolean isSelectFirstItem);

        void loadMonthDots(Date month, ArrayList<String> showTypes);

        void selectDate(CalendarDay day, ArrayList<CalendarListItem> items, ArrayList<String> showTypes, String keyword,
                        String firstItemDate, String lastItemDate);

        void loadPreviousPage(ArrayList<CalendarListItem> items, ArrayList<String> showTypes, String keyword,
                              String firstItemDate, String lastItemDate);

        void loadNextPage(ArrayList<CalendarListItem> items, ArrayList<String> showTypes, String keyword,
                          String firstItemDate, String lastItemDate);

        void updateEventItem(EventInfo eventInfo, ArrayList<CalendarListItem> items, int action);

        void updateToDoItem(ToDoItem toDoItem, ArrayList<CalendarListItem> items, int action);

        /**
         * month names the calendar month whose dots are reloaded after the object is inserted.
         */
        void addObjectToList(Object object, ArrayList<CalendarListItem> items, CalendarDay month, ArrayList<String> showTypes);
    }
}
