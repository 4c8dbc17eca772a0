/*
 * Declares the new-note screen's roles: the presenter saves a note for a conversation, and the
 * view hears of success.
 */
package com.ixrivel.ui.main.features.chat.chatroom.notes.create;

import io.rong.imlib.model.Conversation;

/** A new note in a chat. */
public interface CreateNoteContract {

    interface View {
        void onCreateSuccess();
    }

    interface Presenter {
        void createNote(String name, String content, String targetId, Conversation.ConversationType type);
    }
}
