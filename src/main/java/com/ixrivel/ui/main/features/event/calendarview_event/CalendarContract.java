package com.ixrivel.ui.main.features.event.calendarview_event;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.CalendarDate;
import com.ixrivel.model.api.response.CalendarItemListResponse;

import java.util.ArrayList;

/**
 * The events calendar: the dates that hold items (drawn as schemes) and the items of one day.
 */
public interface CalendarContract {

    interface View {
        BaseActivity getHostActivity();

        void onSchemeDatesLoaded(ArrayList<CalendarDate> dates);

        void onItemListLoaded(CalendarItemListResponse itemListResponse);
    }

    interface Presenter {
        void loadItemList(String date);

        void loadCalendarDates(String startMonth, String endMonth, ArrayList<String> weekTags);
    }
}
