/*
 * Shows a note's name and text in editable fields, and on a top-bar tap sends the edit for that
 * note's id. A successful save broadcasts UpdateNoteListEvent, reports back to the target fragment
 * and leaves the screen; the note itself travels in the arguments bundle under the key note.
 */
package com.ixrivel.ui.main.features.chat.chatroom.notes.edit;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.model.api.Note;
import com.ixrivel.model.event.UpdateNoteListEvent;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;
import com.ixrivel.view.topbar.BusinessTopBarView;
import com.ixrivel.view.topbar.TopBarClickListener;

import org.greenrobot.eventbus.EventBus;

/** Edits a note's name and text (the new-note screen, filled in); saving returns to the note, which shows it anew. */
public class EditNoteFragment extends BaseFragment {
    private Note note;

    /**
     * Use this to create the fragment: onCreateView reads the note from these arguments and fails
     * without them.
     */
    public static Fragment newInstance(Note note) {
        EditNoteFragment fragment = new EditNoteFragment();
        Bundle args = new Bundle();
        args.putSerializable("note", note);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_edit_note, container, false);
        note = (Note) getArguments().getSerializable("note");
        final EditText name = view.findViewById(R.id.et_note_name);
        final EditText content = view.findViewById(R.id.et_note_content);
        name.setText(note.getName());
        content.setText(note.getContent());
        BusinessTopBarView topBar = view.findViewById(R.id.view_topbar);
        // The tapped index is ignored, so every top-bar button saves what the fields hold at that
        // moment.
        topBar.setTopBarOnClickListener(new TopBarClickListener() {
            @Override
            public void onTopBarClick(int index, View clicked) {
                save(name.getText().toString(), content.getText().toString());
            }
        });
        return view;
    }

    private void save(String name, String content) {
        APIManager.getInstance().editNote(new BaseCallback<Note>(getActivity()) {
            @Override
            public void onAPISuccess(Note saved) {
                // Posted even when the fragment is gone, so lists listening on the bus still
                // refresh.
                EventBus.getDefault().post(new UpdateNoteListEvent());
                if (isAdded()) {
                    // the note's screen (its target) reads the note again on result 121
                    getTargetFragment().onActivityResult(getTargetRequestCode(), 121, null);
                    getBaseActivity().onBackPressed();
                }
            }
        }, note.getNote_id(), name, content);
    }
}
