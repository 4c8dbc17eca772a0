/*
 * Holds calendar items as five mutable lists: dates, private events, activities, public events and
 * to-do items. Unlike CalendarItemDate, these getters return null when a list is absent, so
 * callers must check before iterating.
 */
package com.ixrivel.model.api.response;

import com.ixrivel.model.api.CalendarDatePAPT;
import com.ixrivel.model.api.CalendarEventActivity;
import com.ixrivel.model.api.CalendarPublicEvent;
import com.ixrivel.model.api.CalendarToDoItem;

import java.util.ArrayList;

public class CalendarItemListResponse {
    private ArrayList<CalendarDatePAPT> date;
    /**
     * Private events and activities share the CalendarEventActivity type, so they are told apart
     * only by which list holds them.
     */
    private ArrayList<CalendarEventActivity> private_event;
    private ArrayList<CalendarEventActivity> activity;
    private ArrayList<CalendarPublicEvent> public_event;
    private ArrayList<CalendarToDoItem> todo_list;

    public ArrayList<CalendarDatePAPT> getDate() {
        return date;
    }

    public void setDate(ArrayList<CalendarDatePAPT> date) {
        this.date = date;
    }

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

    public ArrayList<CalendarToDoItem> getTodo_list() {
        return todo_list;
    }

    public void setTodo_list(ArrayList<CalendarToDoItem> todo_list) {
        this.todo_list = todo_list;
    }
}
