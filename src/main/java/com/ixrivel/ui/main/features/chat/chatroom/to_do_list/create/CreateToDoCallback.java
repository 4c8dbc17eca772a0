package com.ixrivel.ui.main.features.chat.chatroom.to_do_list.create;

import com.ixrivel.model.api.ToDoItem;

/**
 * What the to-do editor tells its host screen: whether saving is possible, that it saved, that it
 * closed. Hosts name these three steps in two ways; each call reaches both names.
 */
public interface CreateToDoCallback {

    default void onPassNextChanged(boolean passNext) {
        onRightTextStateChanged(passNext);
        onRightTextEnabledChanged(passNext);
    }

    default void onToDoSaved(ToDoItem toDoItem) {
        onSaved(toDoItem);
        onSaveResult(toDoItem);
    }

    default void onFinish() {
        onCancel();
        onClose();
    }

    default void onRightTextStateChanged(boolean enable) {
    }

    default void onRightTextEnabledChanged(boolean enabled) {
    }

    default void onSaved(ToDoItem toDoItem) {
    }

    default void onSaveResult(ToDoItem toDoItem) {
    }

    default void onCancel() {
    }

    default void onClose() {
    }
}
