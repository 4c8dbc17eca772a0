/*
 * Holds four Integer arrays for one calendar date, one each for private events, activities, public
 * events and to-do items. Each getter substitutes a fresh empty array when its field is null, so
 * callers can loop or read length without a null check.
 */
package com.ixrivel.model.api.response;

public class CalendarItemDate {
    private Integer[] private_event;
    private Integer[] activity;
    private Integer[] public_event;
    private Integer[] todo_list;

    public Integer[] getPrivate_event() {
        // A null field gives a new zero-length array on every call, while a set array, even an
        // empty one, is returned as the same instance.
        if(private_event == null) {
            return new Integer[0];
        } else {
            return private_event;
        }
    }

    public void setPrivate_event(Integer[] private_event) {
        this.private_event = private_event;
    }

    public Integer[] getActivity() {
        if(activity == null) {
            return new Integer[0];
        } else {
            return activity;
        }
    }

    public void setActivity(Integer[] activity) {
        this.activity = activity;
    }

    public Integer[] getPublic_event() {
        if(public_event == null) {
            return new Integer[0];
        } else {
            return public_event;
        }
    }

    public void setPublic_event(Integer[] public_event) {
        this.public_event = public_event;
    }

    public Integer[] getTodo_list() {
        if(todo_list == null) {
            return new Integer[0];
        } else {
            return todo_list;
        }
    }

    public void setTodo_list(Integer[] todo_list) {
        this.todo_list = todo_list;
    }
}
