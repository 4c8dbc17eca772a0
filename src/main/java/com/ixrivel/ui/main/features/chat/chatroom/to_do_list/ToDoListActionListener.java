package com.ixrivel.ui.main.features.chat.chatroom.to_do_list;

/**
 * A to-do row's buttons: accept, reject, complete, open, and the footer that opens past items.
 * Screens name these in two ways; the list's calls reach both names.
 */
public interface ToDoListActionListener {

    default void onAcceptClicked(String toDoId) {
        onAccept(toDoId);
    }

    default void onRejectClicked(String toDoId) {
        onReject(toDoId);
    }

    default void onCompleteClicked(String toDoId) {
        onComplete(toDoId);
    }

    default void onDetailClicked(String toDoId) {
        onItemClick(toDoId);
    }

    default void onFooterClicked() {
        onPastClick();
    }

    default void onAccept(String todolist_id) {
    }

    default void onReject(String todolist_id) {
    }

    default void onComplete(String todolist_id) {
    }

    default void onItemClick(String todolist_id) {
    }

    default void onPastClick() {
    }
}
