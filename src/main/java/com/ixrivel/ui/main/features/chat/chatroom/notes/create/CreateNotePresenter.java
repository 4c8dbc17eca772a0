/*
 * Sends a new note's name and text for one conversation, passing the conversation type by its
 * name, and tells the view once the server accepts it.
 */
package com.ixrivel.ui.main.features.chat.chatroom.notes.create;

import android.support.v4.app.Fragment;

import com.ixrivel.model.api.Note;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;

import io.rong.imlib.model.Conversation;

/** Saves the new note on the server. */
public class CreateNotePresenter implements CreateNoteContract.Presenter {
    private final CreateNoteContract.View view;
    private final Fragment fragment;

    public CreateNotePresenter(CreateNoteContract.View view) {
        this.view = view;
        this.fragment = (Fragment) view;
    }

    @Override
    public void createNote(String name, String content, String targetId, Conversation.ConversationType type) {
        APIManager.getInstance().createNote(new BaseCallback<Note>(fragment.getActivity()) {
            @Override
            public void onAPISuccess(Note note) {
                // The returned note is not used; success is only reported while the fragment is
                // still added.
                if (fragment.isAdded()) {
                    view.onCreateSuccess();
                }
            }
        }, name, content, targetId, type.getName());
    }
}
