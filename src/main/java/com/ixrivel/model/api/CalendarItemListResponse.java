/*
 * Bundles one calendar item list result. Private events and activities are lists of
 * CalendarEventActivity, public events are a list of CalendarPublicEvent, and the date list holds
 * CalendarDatePAPT entries. It has no constructor, so every list starts null until set.
 */
package com.ixrivel.model.api;

import java.util.ArrayList;

public class CalendarItemListResponse {

    private ArrayList<CalendarEventActivity> private_event;
    private ArrayList<CalendarEventActivity> activity;
    private ArrayList<CalendarPublicEvent>   public_event;
    private ArrayList<CalendarDatePAPT>      date;

    /**
     * The getters return the stored lists themselves, not copies, so changes made by a caller
     * alter this response.
     */
    public ArrayList<CalendarEventActivity> getActivity() {
        return activity;
    }

    public ArrayList<CalendarDatePAPT> getDate() {
        return date;
    }

    public ArrayList<CalendarEventActivity> getPrivate_event() {
        return private_event;
    }

    public ArrayList<CalendarPublicEvent> getPublic_event() {
        return public_event;
    }

    public void setActivity(ArrayList<CalendarEventActivity> activity) {
        this.activity = activity;
    }

    /**
     * The setters store the given list reference as-is, and passing null clears the list.
     */
    public void setDate(ArrayList<CalendarDatePAPT> date) {
        this.date = date;
    }

    public void setPrivate_event(ArrayList<CalendarEventActivity> private_event) {
        this.private_event = private_event;
    }

    public void setPublic_event(ArrayList<CalendarPublicEvent> public_event) {
        this.public_event = public_event;
    }
}
