/*
 * Shows one note, passed in as a Parcelable argument: its name, creator nickname, last-updated
 * date and content. A top bar click opens a popup menu. Edit pushes an edit screen with this
 * fragment as its target. Delete asks for confirmation, then asks the presenter to delete the note
 * by id. After a delete, the fragment posts a note-list update event and goes back. When an edit
 * returns the expected result code, it reloads the note through the presenter and posts the same
 * event.
 */
package com.ixrivel.ui.main.features.chat.chatroom.notes.detail;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.PopupMenu;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.util.DateUtil;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.model.api.Note;
import com.ixrivel.model.event.UpdateNoteListEvent;
import com.ixrivel.ui.main.features.chat.chatroom.notes.edit.EditNoteFragment;
import com.ixrivel.view.font.SourceSansTextView;
import com.ixrivel.view.topbar.BusinessTopBarView;
import com.ixrivel.view.topbar.TopBarClickListener;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class NoteDetailFragment extends BaseFragment implements NoteDetailContract.View {
    Unbinder unbinder;

    @BindView(R.id.view_topbar)
    BusinessTopBarView view_topbar;
    @BindView(R.id.tv_note_name)
    SourceSansTextView tv_note_name;
    @BindView(R.id.tv_note_create_info)
    SourceSansTextView tv_note_create_info;
    @BindView(R.id.tv_note_edit_info)
    SourceSansTextView tv_note_edit_info;
    @BindView(R.id.tv_note_content)
    SourceSansTextView tv_note_content;

    private NoteDetailContract.Presenter presenter;
    /**
     * Holds the current note; it is set from the arguments and then replaced on every showNote
     * call, so edit and delete always use the latest loaded copy.
     */
    private Note note;

    /**
     * The "note" key must match the one read in onCreateView.
     */
    public static Fragment newInstance(Note note) {
        Fragment fragment = new NoteDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable("note", note);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_note_detail, container, false);

        this.unbinder = ButterKnife.bind(this, view);
        this.presenter = new NoteDetailPresenter(this);
        this.note = getArguments().getParcelable("note");

        // initViews needs both the bound views and the note, so it runs after both are set.
        this.initViews();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.unbinder.unbind();
    }

    private void initViews() {
        this.view_topbar.setTopBarOnClickListener(new TopBarClickListener() {
            @Override
            public void onTopBarClick(int source, View view) {
                showMoreMenu(view);
            }
        });

        showNote(this.note);
    }

    /**
     * Builds a new menu on each click, anchored to the clicked top bar view and aligned to its
     * end.
     */
    private void showMoreMenu(View view) {
        PopupMenu popupMenu = new PopupMenu(getAttachedActivity(), view);
        popupMenu.setGravity(Gravity.END);

        MenuInflater menuInflater = popupMenu.getMenuInflater();
        menuInflater.inflate(R.menu.note_detail_menu, popupMenu.getMenu());
        popupMenu.show();
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.item_edit: {
                        Fragment f = EditNoteFragment.newInstance(note);
                        // Making this fragment the target with EDIT_REQUEST lets the edit screen
                        // report back through onActivityResult.
                        f.setTargetFragment(NoteDetailFragment.this, EDIT_REQUEST);
                        FragmentNavigator.addFragment(getBaseActivity().getNavigationFragmentManager(), f);
                        break;
                    }
                    case R.id.item_delete: {
                        String dialogTitle = getString(R.string.dialog_confirm_delete_note);
                        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The dialog callback can fire after the fragment has left its
                                // activity; the delete is skipped in that case.
                                if (getAttachedActivity() != null) {
                                    presenter.deleteNote(String.valueOf(note.getNote_id()));
                                }
                            }
                        };

                        getAttachedActivity().showConfirmDialog(dialogTitle, onClickListener);
                        break;
                    }
                    default:
                        break;
                }
                // The edit and delete actions above run whatever this return value is.
                return false;
            }
        });
    }

    @Override
    public void onNoteDeleted() {
        EventBus.getDefault().post(new UpdateNoteListEvent());
        getBaseActivity().onBackPressed();
    }

    /**
     * These values are compared in onActivityResult: the request code is the one passed to
     * setTargetFragment, and the result code marks a completed edit.
     */
    private static final int EDIT_REQUEST = 18;
    private static final int EDIT_RESULT = 121;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Example: request 18 with result 121 reloads the note and posts the event. Request 18
        // with any other result, or any other request code, does nothing.
        if (requestCode == EDIT_REQUEST) {
            if (resultCode == EDIT_RESULT) {
                // The reloaded note comes back through showNote, which replaces the field and
                // redraws every text view.
                presenter.getNoteDetail(String.valueOf(note.getNote_id()));
                EventBus.getDefault().post(new UpdateNoteListEvent());
            }
        }
    }

    @Override
    public void showNote(Note note) {
        this.note = note;
        tv_note_name.setText(this.note.getName());
        // The creator and update lines format resource strings with the device locale, filled with
        // the creator's nickname and with DateUtil.formatDate applied to updated_at.
        tv_note_create_info.setText(String.format(Locale.getDefault(), getString(R.string.chat_notes_created_by), this.note.getCreated_by().getNickname()));
        tv_note_edit_info.setText(String.format(Locale.getDefault(), getString(R.string.chat_notes_last_updated), DateUtil.formatDate(this.note.getUpdated_at())));
        tv_note_content.setText(this.note.getContent());
    }
}
