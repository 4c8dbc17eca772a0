/*
 * Lets the user write a named note for one chat conversation, identified by a target id and a
 * conversation type taken from the fragment arguments. onCreateView binds the views, builds the
 * presenter, reads the arguments and wires the listeners. The top bar's right text starts disabled
 * and is switched on only while both the name and the content are non-empty. A top bar click hands
 * name, content, target id and type to the presenter, which calls back onNoteCreated to broadcast
 * the change and leave the screen.
 */
package com.evrarix.ui.main.features.chat.chatroom.notes.create;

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

import com.evrarix.R;
import com.evrarix.base.BaseFragment;
import com.evrarix.model.event.NoteChangedEvent;
import com.evrarix.view.InputNameView;
import com.evrarix.view.widget.AppEditText;
import com.evrarix.view.widget.CustomTextView;
import com.evrarix.view.topbar.BusinessTopBarView;
import com.evrarix.view.topbar.TopBarClickListener;

import io.rong.imlib.model.Conversation;

import org.greenrobot.eventbus.EventBus;

public class CreateNoteFragment extends BaseFragment implements CreateNoteContract.CreateNoteView
{

	@BindView(R.id.view_topbar)
	public BusinessTopBarView view_topbar;
	@BindView(R.id.view_note_name)
	public InputNameView view_note_name;
	@BindView(R.id.tv_note_detail)
	CustomTextView tv_note_detail;
	@BindView(R.id.et_note_content)
	public AppEditText et_note_content;

	Unbinder unbinder;
	private CreateNoteContract.CreateNotePresenter presenter;
	private String targetId;
	private Conversation.ConversationType conversationType;

	/**
	 * The keys "target_id" and "conversation_type" must match the ones read in onCreateView; the
	 * enum type travels as a Serializable.
	 */
	public static Fragment newInstance(String targetId, Conversation.ConversationType conversationType)
	{
		Fragment fragment = new CreateNoteFragment();
		Bundle args = new Bundle();
		args.putString("target_id", targetId);
		args.putSerializable("conversation_type", conversationType);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.frag_create_note, container, false);
		// Binding comes first because initListeners and the presenter's callbacks use the bound
		// view fields; the Unbinder is kept so onDestroyView can clear them.
		unbinder = ButterKnife.bind(this, view);

		// The presenter must exist before initListeners, since the top bar click handler calls it.
		presenter = new CreateNotePresenterImpl(this);
		// Arguments are expected from newInstance; a fragment built without them has no Bundle,
		// and this line throws a NullPointerException.
		targetId = getArguments().getString("target_id");
		conversationType = (Conversation.ConversationType) getArguments().getSerializable("conversation_type");

		initListeners();
		return view;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		// Clears the four bound view fields through the generated binding; calling unbind a second
		// time throws IllegalStateException.
		unbinder.unbind();
	}


	public void initListeners()
	{
		// Top Bar
		view_topbar.disableRightText();
		// The handler ignores id, so any top bar click reads the current name and content and
		// sends them with the stored targetId and conversationType.
		view_topbar.setTopBarOnClickListener(new TopBarClickListener()
		{
			@Override
			public void onClick(int id, View v)
			{
				presenter.createNote(view_note_name.getName(), et_note_content.getText().toString(), targetId, conversationType);
			}
		});

		// Name input view
		view_note_name.setTextChangeListener(new TextWatcher()
		{
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
				// On each name edit, the word count is refreshed first and then the submit state
				// is recomputed from the new text.
				view_note_name.updateWordCount();
				updateSubmitState();
			}

			@Override
			public void afterTextChanged(Editable s)
			{
			}
		});

		// Content EditText
		et_note_content.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
				// Content edits only recompute the submit state; there is no counter for the
				// content.
				updateSubmitState();
			}

			@Override
			public void afterTextChanged(Editable s)
			{
			}
		});
	}

	public void updateSubmitState()
	{
		// TextUtils.isEmpty is true for null or zero length, so a name of "Plan" with empty
		// content gives false and disables the right text, while whitespace such as " " counts as
		// filled.
		boolean isEnable = !TextUtils.isEmpty(et_note_content.getText().toString()) && !TextUtils.isEmpty(view_note_name.getName());
		if (isEnable)
		{
			view_topbar.enableRightText();
		}
		else
		{
			view_topbar.disableRightText();
		}
	}

	@Override
	public void onNoteCreated()
	{
		// The event is posted before leaving so that screens listening for NoteChangedEvent can
		// refresh, and the keyboard is hidden first so it does not stay open over the previous
		// screen.
		EventBus.getDefault().post(new NoteChangedEvent());
		getHostActivity().hideKeyboard();
		getHostActivity().onBackPressed();
	}
}
