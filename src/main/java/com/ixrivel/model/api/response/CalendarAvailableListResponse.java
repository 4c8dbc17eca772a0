/*
 * Groups calendar entries into three lists. Activities and private events both use
 * CalendarEventActivity, and public events use CalendarPublicEvent. Getters return the stored list
 * itself, so they give null when a list was never set, and changes made by callers show up here.
 */
package com.ixrivel.model.api.response;

import com.ixrivel.model.api.CalendarEventActivity;
import com.ixrivel.model.api.CalendarPublicEvent;

import java.util.ArrayList;

public class CalendarAvailableListResponse {

    private ArrayList<CalendarEventActivity> activity;
    private ArrayList<CalendarPublicEvent> public_event;
    private ArrayList<CalendarEventActivity> private_event;

    public ArrayList<CalendarEventActivity> getPrivate_event() {
        return private_event;
    }

    public void setPrivate_event(ArrayList<CalendarEventActivity> private_event) {
        this.private_event = private_event;
    }

    public ArrayList<CalendarEventActivity> getActivity() {
        return activity;
    }

    public void setActivity(ArrayList<CalendarEventActivity> activity) {
        this.activity = activity;
    }

    public ArrayList<CalendarPublicEvent> getPublic_event() {
        return public_event;
    }

    public void setPublic_event(ArrayList<CalendarPublicEvent> public_event) {
        this.public_event = public_event;
    }
}
