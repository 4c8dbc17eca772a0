package com.ixrivel.model.api;

import java.io.Serializable;

public class CalendarToDoItem implements Serializable {

    private int todo_list_id;
    private String name;
    private String expiry_at;
    private int status;
    private int todo_list_user_status;
    private int item_type;
    private int item_id;
    private String item_datetime;
    private User completed_by;

    public CalendarToDoItem(ToDoItem toDoItem) {
        this.todo_list_id = toDoItem.getTodo_list_id();
        this.name = toDoItem.getName();
        this.expiry_at = toDoItem.getExpiry_at();
        this.status = toDoItem.getStatus();
        this.todo_list_user_status = toDoItem.getTodo_list_user_status();
        // Always 4, the type key CalendarListItem compares after time when sorting and uses in its
        // duplicate key.
        this.item_type = Integer.parseInt("4");
        this.item_id = toDoItem.getTodo_list_id();
        this.item_datetime = toDoItem.getExpiry_at();
        this.completed_by = toDoItem.getCompleted_by();
    }

    public int getTodo_list_id() {
        return todo_list_id;
    }

    public void setTodo_list_id(int todo_list_id) {
        this.todo_list_id = todo_list_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getExpiry_at() {
        return expiry_at;
    }

    public void setExpiry_at(String expiry_at) {
        this.expiry_at = expiry_at;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTodo_list_user_status() {
        return todo_list_user_status;
    }

    public void setTodo_list_user_status(int todo_list_user_status) {
        this.todo_list_user_status = todo_list_user_status;
    }

    public int getItem_type() {
        return item_type;
    }

    public void setItem_type(int item_type) {
        this.item_type = item_type;
    }

    public int getItem_id() {
        return item_id;
    }

    public void setItem_id(int item_id) {
        this.item_id = item_id;
    }

    public String getItem_datetime() {
        return item_datetime;
    }

    public void setItem_datetime(String item_datetime) {
        this.item_datetime = item_datetime;
    }

    public User getCompleted_by() {
        return completed_by;
    }

    public void setCompleted_by(User completed_by) {
        this.completed_by = completed_by;
    }
}
