/*
 * Declares one note's screen: the presenter fetches or deletes a note by id, and the view shows it
 * or reacts to the deletion.
 */
package com.ixrivel.ui.main.features.chat.chatroom.notes.detail;

import com.ixrivel.model.api.Note;

/** One note: read it again, delete it. */
public interface NoteDetailContract {

    interface View {
        void onNoteDeleted();

        void showNote(Note note);
    }

    interface Presenter {
        void getNoteDetail(String noteId);

        void deleteNote(String noteId);
    }
}
