package com.ixrivel.view.to_do_list_item;

/** The taps on a to-do list row (ToDoListItemView), each with the list's id. */
public interface ToDoListItemListener {
    void onAcceptClicked(String toDoListId);

    void onRejectClicked(String toDoListId);

    void onCompleteClicked(String toDoListId);

    void onDetailClicked(String toDoListId);
}
