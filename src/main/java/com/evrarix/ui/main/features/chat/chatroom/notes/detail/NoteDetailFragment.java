/*
 * Shows one note, passed as a Parcelable argument: its title, creator, last update time and
 * content. A popup menu on the top bar offers edit and delete. Edit opens the edit screen with
 * this fragment as target and request code 18. On result code 121 the note is reloaded through the
 * presenter, which calls back showNote. Delete asks for confirmation, then calls the presenter,
 * whose onNoteDeleted callback broadcasts NoteChangedEvent and leaves the screen. The note field
 * is shared state: showNote replaces it, and edit, delete and reload read its id.
 */
package com.evrarix.ui.main.features.chat.chatroom.notes.detail;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v7.widget.PopupMenu;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evrarix.R;
import com.evrarix.base.BaseFragment;
import com.evrarix.helper.util.DateUtil;
import com.evrarix.helper.util.FragmentNavigator;
import com.evrarix.model.entity.Note;
import com.evrarix.model.event.NoteChangedEvent;
import com.evrarix.ui.main.features.chat.chatroom.notes.edit.NoteEditNavigator;
import com.evrarix.view.widget.CustomTextView;
import com.evrarix.view.topbar.BusinessTopBarView;
import com.evrarix.view.topbar.TopBarClickListener;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class NoteDetailFragment extends BaseFragment implements NoteDetailContract.NoteDetailView
{

	@BindView(R.id.view_topbar)
	BusinessTopBarView view_topbar;
	@BindView(R.id.tv_note_name)
	CustomTextView tv_note_name;
	@BindView(R.id.tv_note_create_info)
	CustomTextView tv_note_create_info;
	@BindView(R.id.tv_note_edit_info)
	CustomTextView tv_note_edit_info;
	@BindView(R.id.tv_note_content)
	CustomTextView tv_note_content;

	Unbinder unbinder;
	private NoteDetailContract.NoteDetailPresenter presenter;
	private Note note;

	/**
	 * The "note" key must match the one read in onCreateView.
	 */
	public static Fragment newInstance(Note note)
	{
		Fragment fragment = new NoteDetailFragment();
		Bundle args = new Bundle();
		args.putParcelable("note", note);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.frag_note_detail, container, false);
		unbinder = ButterKnife.bind(this, view);

		presenter = new NoteDetailPresenterImpl(this);
		// The note must be read before initTopBar, because that method renders it right away
		// through showNote.
		note = (Note) getArguments().getParcelable("note");
		initTopBar();

		return view;
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		unbinder.unbind();
	}

	private void initTopBar()
	{
		// Any top bar click opens the menu, anchored at the view that was clicked.
		view_topbar.setTopBarOnClickListener(new TopBarClickListener()
		{
			@Override
			public void onClick(int id, View v)
			{
				showMoreMenu(v);
			}
		});

		// The first render uses the argument note directly; later renders come from
		// presenter.loadNote.
		showNote(note);
	}

	private void showMoreMenu(View view)
	{
		PopupMenu popup = new PopupMenu(getBaseActivity(), view);
		// GravityCompat.END aligns the popup with the anchor's end edge, which follows
		// right-to-left layouts.
		popup.setGravity(GravityCompat.END);
		MenuInflater inflater = popup.getMenuInflater();
		inflater.inflate(R.menu.note_detail_menu, popup.getMenu());
		popup.show();

		popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener()
		{
			@Override
			public boolean onMenuItemClick(MenuItem item)
			{
				switch (item.getItemId())
				{
					case R.id.item_edit:
						Fragment fragment = NoteEditNavigator.newInstance(note);
						// Request code 18 is what onActivityResult checks; the edit screen is
						// expected to report back to this target fragment.
						fragment.setTargetFragment(NoteDetailFragment.this, 18);
						FragmentNavigator.addFragment(getHostActivity().getSupportFragmentManager(), fragment);
						break;

					case R.id.item_delete:
						String msg = getString(R.string.dialog_confirm_delete_note);
						DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener()
						{
							@Override
							public void onClick(DialogInterface dialog, int which)
							{
								// The delete runs only while the fragment still has an activity
								// when the dialog button is pressed.
								if (getBaseActivity() != null)
								{
									// Uses the current note field, so after a reload the id comes
									// from the latest loaded note.
									presenter.deleteNote(String.valueOf(note.getId()));
								}
							}
						};
						getBaseActivity().showConfirmDialog(msg, listener);
						break;
				}
				return false;
			}
		});
	}

	@Override
	public void onNoteDeleted()
	{
		EventBus.getDefault().post(new NoteChangedEvent());
		getHostActivity().onBackPressed();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Both codes must match: 18 for the edit request and 121 from the edit screen; any other
		// result is ignored.
		if (requestCode == 18 && resultCode == 121)
		{
			// The note is reloaded so this screen shows the edit, and the event is posted so list
			// screens refresh as well.
			presenter.loadNote(String.valueOf(note.getId()));
			EventBus.getDefault().post(new NoteChangedEvent());
		}
	}

	@Override
	public void showNote(Note note)
	{
		// The note is stored first so that later menu actions and reloads use the note now on
		// screen.
		this.note = note;
		tv_note_name.setText(this.note.getTitle());
		// The creator's name fills the placeholder in the localized string, so getCreator must
		// return a non-null creator here.
		tv_note_create_info.setText(String.format(Locale.getDefault(), getString(R.string.chat_notes_created_by), this.note.getCreator().getName()));
		tv_note_edit_info.setText(String.format(Locale.getDefault(), getString(R.string.chat_notes_last_updated), DateUtil.formatDateTime(this.note.getUpdatedTime())));
		tv_note_content.setText(this.note.getContent());
	}
}
