/*
 * Shows the notes of one chat conversation in a pull-to-refresh list, with a count label and an
 * add button. The conversation arrives as a URI string argument. Its last path segment gives the
 * conversation type and its targetId query parameter gives the id. Both values go to every
 * NotePresenter.loadNotes call and to the create and detail screens. Loading starts from
 * refreshNotes, a swipe, or a NoteChangedEvent, and the presenter answers through updateNoteCount
 * and showNotes.
 */
package com.evrarix.ui.main.features.chat.chatroom.notes;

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

import com.evrarix.R;
import com.evrarix.base.AppContext;
import com.evrarix.db.ConversationDao;
import com.evrarix.helper.BaseFragment;
import com.evrarix.helper.OnItemClickListener;
import com.evrarix.helper.util.FragmentNavigator;
import com.evrarix.helper.util.Logger;
import com.evrarix.helper.util.RecyclerViewUtil;
import com.evrarix.model.data.Note;
import com.evrarix.model.event.NoteChangedEvent;
import com.evrarix.ui.main.features.chat.chatroom.notes.create.CreateNoteFragment;
import com.evrarix.ui.main.features.chat.chatroom.notes.detail.NoteDetailFragment;
import com.evrarix.view.widget.CustomTextView;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NoteFragment extends BaseFragment implements NoteContract.View2 {
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, which nulls the
     * bound view fields.
     */
    Unbinder unbinder;

    @BindView(R.id.tv_note_count)
    CustomTextView tv_note_count;

    @BindView(R.id.rv_note)
    RecyclerView rv_note;

    @BindView(R.id.sl_refresh)
    SwipeRefreshLayout sl_refresh;

    @BindView(R.id.fab_note_add)
    FloatingActionButton fab_note_add;

    private NoteContract.Presenter presenter;

    /**
     * This field and conversationType stay null when the conversationUri argument is absent, and
     * the nulls are then passed on to the presenter and the create screen.
     */
    private String targetId;
    private Conversation.ConversationType conversationType;

    private NoteRecyclerViewAdapter adapter;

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

        presenter = new NotePresenter(this);

        String conversationUri = getArguments().getString("conversationUri");

        if (conversationUri != null) {
            Uri uri = Uri.parse(conversationUri);
            // The segment is upper-cased to match the enum constant names, so a URI ending in
            // "/private" gives PRIVATE. Locale.US avoids locale-specific casing rules, and a
            // segment that names no constant makes valueOf throw IllegalArgumentException.
            conversationType = Conversation.ConversationType.valueOf(uri.getLastPathSegment().toUpperCase(Locale.US));
            targetId = uri.getQueryParameter("targetId");
        }

        // The label shows zero until the presenter reports the real count.
        updateNoteCount(0);

        initRecyclerView();
        initRefreshListener();

        return view;
    }

    @Override
    public void refreshNotes() {
        // Non-private conversation flagged by the database: notes are disabled
        if(conversationType != Conversation.ConversationType.PRIVATE && ConversationDao.isGroupInactive(AppContext.get(), targetId)) {
            // In this branch no load is started, and the swipe gesture and add button are turned
            // off.
            updateNoteCount(0);
            sl_refresh.setEnabled(false);
            fab_note_add.setVisibility(View.GONE);
        }
        else {
            // Passes false here; only the swipe listener passes true.
            presenter.loadNotes(targetId, conversationType, false);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.fab_note_add)
    public void onViewClicked() {
        // The create screen receives the same targetId and type that this list loads with.
        FragmentNavigator.addFragment(getActivity().getSupportFragmentManager(), CreateNoteFragment.newInstance(targetId, conversationType));
    }

    /**
     * MAIN delivery runs the reload on the main thread, so the presenter's later view callbacks
     * start from there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateNoteListEvent(NoteChangedEvent event) {
        Logger.log("UpdateNoteListEvent called");
        presenter.loadNotes(targetId, conversationType, false);
    }

    private void initRefreshListener() {
        sl_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner started by this gesture is stopped in showNotes.
                presenter.loadNotes(targetId, conversationType, true);
            }
        });

    }

    private void initRecyclerView() {

        adapter = new NoteRecyclerViewAdapter(getContext(), new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Looks up the note by position in the adapter's current list when the click
                // happens, not when the row was bound.
                FragmentNavigator.addFragment(getActivity().getSupportFragmentManager(), NoteDetailFragment.newInstance(adapter.getItems().get(position)));
            }
        });
        LinearLayoutManager layoutManager = RecyclerViewUtil.createLinearLayoutManager(getContext());

        rv_note.setAdapter(adapter);
        rv_note.setLayoutManager(layoutManager);

    }


    @Override
    public void updateNoteCount(int count) {
        // Presenter callbacks can arrive after the fragment is detached; the isAdded check skips
        // touching views and getString then.
        if (isAdded()) {
            tv_note_count.setText(getString(R.string.chat_room_items, count));
        }
    }

    @Override
    public void showNotes(ArrayList<Note> notes) {
        if (isAdded()) {
            // Passes the list the adapter currently holds together with the newly loaded notes.
            adapter.updateItems(adapter.getItems(), notes);

            // Stops the spinner only if a swipe started it.
            if (sl_refresh.isRefreshing()) {
                sl_refresh.setRefreshing(false);
            }
        }
    }
}
