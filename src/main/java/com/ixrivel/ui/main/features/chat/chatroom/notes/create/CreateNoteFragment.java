/*
 * Screen for writing a new note in one conversation. It reads the conversation's target id and
 * type from its arguments, wires the top bar and two text inputs, and hands the name and content
 * to the presenter when the top bar is clicked. The top bar's right text starts disabled and is
 * rechecked on every change to either input, so it is enabled only while both fields are
 * non-empty. On success it posts a note-list update event on the default EventBus, hides the
 * keyboard and goes back.
 */
package com.ixrivel.ui.main.features.chat.chatroom.notes.create;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.model.event.UpdateNoteListEvent;
import com.ixrivel.view.InputNameView;
import com.ixrivel.view.font.SourceSansEditText;
import com.ixrivel.view.font.SourceSansTextView;
import com.ixrivel.view.topbar.BusinessTopBarView;
import com.ixrivel.view.topbar.TopBarClickListener;

import io.rong.imlib.model.Conversation;

import org.greenrobot.eventbus.EventBus;

public class CreateNoteFragment extends BaseFragment implements CreateNoteContract.View {
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView; after unbind the
     * bound view fields are null.
     */
    Unbinder unbinder;

    @BindView(R.id.view_topbar)
    public BusinessTopBarView view_topbar;
    @BindView(R.id.tv_note_detail)
    SourceSansTextView tv_note_detail;
    @BindView(R.id.view_note_name)
    public InputNameView view_note_name;
    @BindView(R.id.et_note_content)
    public SourceSansEditText et_note_content;

    private CreateNoteContract.Presenter presenter;
    private String targetId;
    private Conversation.ConversationType conversationType;

    /**
     * The keys "target_id" and "conversation_type" must match the ones read in onCreateView, or
     * the lookups there come back empty.
     */
    public static Fragment newInstance(String targetId, Conversation.ConversationType conversationType) {

        Fragment fragment = new CreateNoteFragment();
        Bundle args = new Bundle();

        args.putString("target_id", targetId);
        args.putSerializable("conversation_type", conversationType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_create_note, container, false);
        // Binding has to happen before setupListeners, because every listener below is attached to
        // a bound view field.
        unbinder = ButterKnife.bind(this, view);
        presenter = new CreateNotePresenter(this);

        // Arguments are read again each time the view is created, so a recreated view gets the
        // same conversation.
        targetId = getArguments().getString("target_id");
        conversationType = (Conversation.ConversationType) getArguments().getSerializable("conversation_type");
        setupListeners();

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; the unbinder throws IllegalStateException if it is unbound
        // twice.
        unbinder.unbind();
    }

    public void setupListeners() {
        // Starts disabled because both inputs are empty when the view is created; the two text
        // watchers keep it in step afterwards.
        view_topbar.disableRightText();

        view_topbar.setTopBarOnClickListener(new TopBarClickListener() {
            @Override
            public void onTopBarClick(int source, View view) {
                // The source argument is not checked, so every click the top bar reports submits
                // the note. The content is passed as typed, without trimming.
                presenter.createNote(view_note_name.getName(), et_note_content.getText().toString(), targetId, conversationType);
            }
        });

        view_note_name.setTextChangeListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The word count is refreshed before the submit check, so both react to the same
                // keystroke.
                view_note_name.updateWordCount();
                updateSubmitState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        et_note_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Content edits only recheck the submit state; no counter is kept for this field.
                updateSubmitState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void updateSubmitState() {
        // TextUtils.isEmpty only tests for null or zero length. Example: name "Plan" with content
        // "" disables the button, and name "Plan" with content " " enables it, because whitespace
        // counts as text.
        if (TextUtils.isEmpty(et_note_content.getText().toString()) || TextUtils.isEmpty(view_note_name.getName())) {
            view_topbar.disableRightText();
        } else {
            view_topbar.enableRightText();
        }
    }

    @Override
    public void onCreateSuccess() {
        // The event is posted before the screen closes, so any subscriber can reload the note
        // list.
        EventBus.getDefault().post(new UpdateNoteListEvent());
        getBaseActivity().hideKeyboard();
        getBaseActivity().onBackPressed();
    }
}
