/*
 * Passes the calendar's two requests straight to the API and returns each answer unchanged to the
 * view. Both callbacks are given the view's host activity.
 */
package com.ixrivel.ui.main.features.event.calendarview_event;

import com.ixrivel.model.api.CalendarDate;
import com.ixrivel.model.api.response.CalendarItemListResponse;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;

import java.util.ArrayList;

/**
 * Loads the calendar's dates with items and one day's items from the server.
 */
public class CalendarEventPresenterImpl implements CalendarContract.Presenter {

    private final CalendarContract.View view;

    public CalendarEventPresenterImpl(CalendarContract.View view) {
        this.view = view;
    }

    @Override
    public void loadItemList(String date) {
        // date is sent as given, with no parsing here.
        APIManager.getInstance().getCalendarItemList(new BaseCallback<CalendarItemListResponse>(view.getHostActivity()) {
            @Override
            public void onAPISuccess(CalendarItemListResponse response) {
                view.onItemListLoaded(response);
            }
        }, date);
    }

    @Override
    public void loadCalendarDates(String startMonth, String endMonth, ArrayList<String> weekTags) {
        // The month range and weekTags go out as given; the returned dates go to the view to be
        // drawn as schemes.
        APIManager.getInstance().getCalendarDates(new BaseCallback<ArrayList<CalendarDate>>(view.getHostActivity()) {
            @Override
            public void onAPISuccess(ArrayList<CalendarDate> dates) {
                view.onSchemeDatesLoaded(dates);
            }
        }, startMonth, endMonth, weekTags);
    }
}
