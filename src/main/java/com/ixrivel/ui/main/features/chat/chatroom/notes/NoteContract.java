/*
 * Declares the notes tab's two roles: the presenter fetches a conversation's notes, and the view
 * receives their count and the list to show.
 */
package com.ixrivel.ui.main.features.chat.chatroom.notes;

import com.ixrivel.model.api.Note;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;

/** A chat's notes tab. */
public interface NoteContract {

    interface View {
        void loadNotes();

        void showNoteCount(int noteCount);

        void showNotes(ArrayList<Note> notes);
    }

    interface Presenter {
        void loadNotes(String targetId, Conversation.ConversationType type, boolean refresh);
    }
}
