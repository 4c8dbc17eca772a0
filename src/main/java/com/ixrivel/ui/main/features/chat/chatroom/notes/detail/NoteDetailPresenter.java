/*
 * Fetches or deletes one note by id; each reply reaches the view only while its fragment is still
 * added.
 */
package com.ixrivel.ui.main.features.chat.chatroom.notes.detail;

import android.support.v4.app.Fragment;

import com.ixrivel.model.api.Note;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;

/** Reads and deletes one note on the server. */
public class NoteDetailPresenter implements NoteDetailContract.Presenter {
    private final NoteDetailContract.View view;
    private final Fragment fragment;

    public NoteDetailPresenter(NoteDetailContract.View view) {
        this.view = view;
        // The view must also be a Fragment, or this cast throws.
        this.fragment = (Fragment) view;
    }

    @Override
    public void getNoteDetail(String noteId) {
        APIManager.getInstance().getNoteDetail(new BaseCallback<Note>(fragment.getActivity()) {
            @Override
            public void onAPISuccess(Note note) {
                // A null note leaves the screen as it was.
                if (fragment.isAdded() && note != null) {
                    view.showNote(note);
                }
            }
        }, noteId);
    }

    @Override
    public void deleteNote(String noteId) {
        APIManager.getInstance().deleteNote(new BaseCallback<Object>(fragment.getActivity()) {
            @Override
            public void onAPISuccess(Object data) {
                if (fragment.isAdded()) {
                    view.onNoteDeleted();
                }
            }
        }, noteId);
    }
}
