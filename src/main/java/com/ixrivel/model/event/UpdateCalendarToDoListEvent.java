package com.ixrivel.model.event;

import com.ixrivel.helper.util.DateUtil;
import com.ixrivel.model.api.ToDoItem;

import java.util.Calendar;

public class UpdateCalendarToDoListEvent {

    /**
     * Codes for the action field; the constructor and setAction accept any int, not only these
     * three.
     */
    public static final int ACTION_REPLY = 1;
    public static final int ACTION_EDIT = 2;
    public static final int ACTION_DELETE = 3;

    private ToDoItem toDoItem;
    private int month;
    private int action;

    public UpdateCalendarToDoListEvent(ToDoItem toDoItem, int action) {
        this.toDoItem = toDoItem;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(DateUtil.parseDate(toDoItem.getExpiry_at()));
        // Calendar.MONTH is zero-based, so an expiry in January gives 0 and one in July gives 6.
        // The month is computed only in this constructor, and setToDoItem leaves it unchanged.
        this.month = calendar.get(Calendar.MONTH);
        this.action = action;
    }

    public ToDoItem getToDoItem() {
        return toDoItem;
    }

    public void setToDoItem(ToDoItem toDoItem) {
        this.toDoItem = toDoItem;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

}
