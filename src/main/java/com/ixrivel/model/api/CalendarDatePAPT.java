package com.ixrivel.model.api;

import java.util.ArrayList;

public class CalendarDatePAPT {

    private String           date;
    /**
     * Boxed Integer lists may hold null elements, and unboxing one into an int throws a
     * NullPointerException.
     */
    private ArrayList<Integer> private_event;
    private ArrayList<Integer> activity;
    private ArrayList<Integer> public_event;
    private ArrayList<Integer> todo_list;

    /**
     * The lists are stored by reference, not copied, so later changes the caller makes to them
     * show up in this object, and the reverse also holds.
     */
    public CalendarDatePAPT(String date, ArrayList<Integer> private_event, ArrayList<Integer> activity, ArrayList<Integer> public_event, ArrayList<Integer> todo_list) {
        this.date = date;
        this.private_event = private_event;
        this.activity = activity;
        this.public_event = public_event;
        this.todo_list = todo_list;
    }

    /**
     * Each getter returns the stored list itself, so changes made through it alter this object. A
     * list never supplied comes back as null.
     */
    public ArrayList<Integer> getActivity() {
        return activity;
    }

    public String getDate() {
        return date;
    }

    public ArrayList<Integer> getPrivate_event() {
        return private_event;
    }

    public ArrayList<Integer> getPublic_event() {
        return public_event;
    }

    public ArrayList<Integer> getTodo_list() {
        return todo_list;
    }

    public void setActivity(ArrayList<Integer> activity) {
        this.activity = activity;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setPrivate_event(ArrayList<Integer> private_event) {
        this.private_event = private_event;
    }

    public void setPublic_event(ArrayList<Integer> public_event) {
        this.public_event = public_event;
    }

    public void setTodo_list(ArrayList<Integer> todo_list) {
        this.todo_list = todo_list;
    }

    @Override
    public String toString() {
        // Lists print through ArrayList.toString, so a list holding 1 and 2 shows as [1, 2] and a
        // null list as null.
        return "CalendarDatePAPT{" +
                "date='" + date + '\'' +
                ", private_event=" + private_event +
                ", activity=" + activity +
                ", public_event=" + public_event +
                ", todo_list=" + todo_list +
                '}';
    }
}
