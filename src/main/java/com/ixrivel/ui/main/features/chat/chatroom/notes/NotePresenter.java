/*
 * Fetches the notes of one conversation and hands the view their count and list; the view must
 * also be the Fragment whose activity backs the request.
 */
package com.ixrivel.ui.main.features.chat.chatroom.notes;

import android.support.v4.app.Fragment;

import com.ixrivel.model.api.Note;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;

/** Loads the chat's notes. */
public class NotePresenter implements NoteContract.Presenter {
    private final NoteContract.View view;
    private final Fragment fragment;

    public NotePresenter(NoteContract.View view) {
        this.view = view;
        // The cast throws at construction if the view is not a Fragment.
        this.fragment = (Fragment) view;
    }

    @Override
    public void loadNotes(String targetId, Conversation.ConversationType type, boolean refresh) {
        APIManager.getInstance().getNoteList(new BaseCallback<ArrayList<Note>>(fragment.getActivity()) {
            @Override
            public void onAPISuccess(ArrayList<Note> notes) {
                // A reply after the fragment is detached is dropped, so the view is never touched
                // then; a null list shows as zero notes.
                if (fragment.isAdded()) {
                    ArrayList<Note> shown = notes == null ? new ArrayList<Note>() : notes;
                    view.showNoteCount(shown.size());
                    view.showNotes(shown);
                }
            }
        }, targetId, type.getName(), !refresh);
    }
}
