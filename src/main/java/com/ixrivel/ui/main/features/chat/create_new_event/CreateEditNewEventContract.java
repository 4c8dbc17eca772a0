package com.ixrivel.ui.main.features.chat.create_new_event;

import com.ixrivel.model.api.EventInfo;
import com.ixrivel.model.api.request.EditEventRequest;

import java.util.Calendar;
import java.util.Date;

/** The event form: date rules (all-day, end after start) and saving an edited event. */
public interface CreateEditNewEventContract {

    interface EventView {
        /** The edited event was saved. */
        void showEventInfo(EventInfo eventInfo);

        /** The new event was made. */
        void onApproveRequest(String eventId, String eventType);
    }

    interface Presenter {
        Calendar getInitialStartCalendar(Date selectedDate);

        boolean checkAllDay(String startDateTime, String endDateTime);

        String adjustEndDateTime(String oldStartDateTime, String newStartDateTime, String endDateTime);

        String toAllDayStartDateTime(String startDateTime);

        String toAllDayEndDateTime(String endDateTime);

        void editEvent(EditEventRequest request);
    }
}
