/*
 * Shows the notes of one chat conversation in a pull-to-refresh list under a note-count header,
 * with a button to add a note. The conversation comes from a URI argument: its last path segment
 * names the conversation type and its targetId query parameter names the target. The first load, a
 * swipe and an UpdateNoteListEvent each call presenter.loadNotes. The presenter reports back
 * through showNotes and showNoteCount. Tapping a row opens that note's detail screen, and the add
 * button opens the create screen for the same conversation.
 */
package com.ixrivel.ui.main.features.chat.chatroom.notes;

import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseApplication;
import com.ixrivel.db.CalendarDbHelper;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.OnItemClickListener;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.helper.util.LogUtil;
import com.ixrivel.helper.util.RecyclerViewUtil;
import com.ixrivel.model.api.Note;
import com.ixrivel.model.event.UpdateNoteListEvent;
import com.ixrivel.ui.main.features.chat.chatroom.notes.create.CreateNoteFragment;
import com.ixrivel.ui.main.features.chat.chatroom.notes.detail.NoteDetailFragment;
import com.ixrivel.view.font.SourceSansTextView;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NoteFragment extends BaseFragment implements NoteContract.View {

    Unbinder unbinder;
    @BindView(R.id.tv_note_count)
    SourceSansTextView tv_note_count;
    @BindView(R.id.rv_note)
    RecyclerView rv_note;
    @BindView(R.id.sl_refresh)
    SwipeRefreshLayout sl_refresh;
    @BindView(R.id.fab_note_add)
    FloatingActionButton fab_note_add;

    private NoteContract.Presenter presenter;
    private NoteRecyclerViewAdapter adapter;

    private Conversation.ConversationType conversationType;
    private String targetId;

    /**
     * Stores the URI under the key "conversationUri", which onCreateView reads back, so the two
     * keys must stay identical.
     */
    public static Fragment newInstance(String conversationUri) {
        Fragment fragment = new NoteFragment();
        Bundle bundle = new Bundle();
        bundle.putString("conversationUri", conversationUri);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_note, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The presenter gets this view so it can call showNotes and showNoteCount once notes
        // arrive.
        presenter = new NotePresenter(this);

        String conversationUri = getArguments().getString("conversationUri");
        if (conversationUri != null) {
            Uri uri = Uri.parse(conversationUri);
            // Upper-casing with Locale.US keeps the match independent of the device language: a
            // last segment "private" becomes "PRIVATE" and maps to that enum constant. Any segment
            // that matches no constant makes valueOf throw IllegalArgumentException.
            conversationType = Conversation.ConversationType.valueOf(uri.getLastPathSegment().toUpperCase(Locale.US));
            // If the argument is null, both conversationType and targetId stay null.
            targetId = uri.getQueryParameter("targetId");
        }

        // The header reads zero until the presenter reports a real count.
        showNoteCount(0);
        setupRecyclerView();
        setupRefreshListener();
        // Runs last, because the adapter and the refresh layout it may touch must already exist.
        loadNotes();

        return view;
    }

    /**
     * Used for the first load, and can also be called through NoteContract.View. The removed-group
     * test applies to every type other than PRIVATE.
     */
    @Override
    public void loadNotes() {
        // Group conversations flagged in the local database show no notes and allow no new ones
        if (conversationType != Conversation.ConversationType.PRIVATE && CalendarDbHelper.isGroupRemoved(BaseApplication.getInstance(), targetId)) {
            showNoteCount(0);
            sl_refresh.setEnabled(false);
            fab_note_add.setVisibility(View.GONE);
        } else {
            // The false flag marks a non-swipe load; only the swipe listener passes true.
            presenter.loadNotes(targetId, conversationType, false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the four bound view fields and removes the add button's click listener.
        unbinder.unbind();
    }

    @OnClick(R.id.fab_note_add)
    public void onViewClicked() {
        // Passing the same targetId and type ties the new note to this conversation.
        FragmentNavigator.navigate(getBaseActivity().getNavigationManager(), CreateNoteFragment.newInstance(targetId, conversationType));
    }

    /**
     * Delivered on the main thread, so the presenter call and any view updates run on the UI
     * thread. It reloads without the swipe flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateNoteListEvent(UpdateNoteListEvent event) {
        LogUtil.d("UpdateNoteListEvent called");
        presenter.loadNotes(targetId, conversationType, false);
    }

    private void setupRefreshListener() {
        sl_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // True marks this load as coming from the pull gesture; showNotes later stops the
                // spinner.
                presenter.loadNotes(targetId, conversationType, true);
            }
        });
    }

    private void setupRecyclerView() {
        // The click position indexes adapter.getNotes(), the same list the rows are drawn from, so
        // row and note stay in step.
        adapter = new NoteRecyclerViewAdapter(getFragmentContext(), new OnItemClickListener() {

            @Override
            public void onItemClick(int position) {
                FragmentNavigator.navigate(getBaseActivity().getNavigationManager(), NoteDetailFragment.newInstance(adapter.getNotes().get(position)));
            }
        });

        LinearLayoutManager manager = RecyclerViewUtil.createLinearLayoutManager(getFragmentContext());
        rv_note.setAdapter(adapter);
        rv_note.setLayoutManager(manager);
    }

    @Override
    public void showNoteCount(int noteCount) {
        // getString needs an attached fragment, so updates that arrive while it is not added are
        // dropped.
        if (isAdded()) {
            // The count fills the placeholder in chat_room_items; for example, 3 is formatted into
            // that string.
            tv_note_count.setText(getString(R.string.chat_room_items, noteCount));
        }
    }

    @Override
    public void showNotes(ArrayList<Note> notes) {
        if (isAdded()) {
            // Hands the adapter both its current list and the new list.
            adapter.updateItems(adapter.getNotes(), notes);
            // Stops the spinner after any load that finishes while it is showing.
            if (sl_refresh.isRefreshing()) sl_refresh.setRefreshing(false);
        }
    }
}
