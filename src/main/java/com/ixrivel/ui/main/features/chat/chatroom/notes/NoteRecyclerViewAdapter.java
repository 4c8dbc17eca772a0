/*
 * Adapter that owns its own list of notes and draws each one as a row showing name, creator,
 * last-update time and content capped at seven lines. A "view more" marker appears only when the
 * content needs more lines than that. A tap on a row reports the row's adapter position to the
 * listener given at construction. NoteFragment uses that position to look the note up in
 * getNotes(), so the drawn list and the looked-up list are the same object.
 */
package com.ixrivel.ui.main.features.chat.chatroom.notes;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrivel.R;
import com.ixrivel.base.BaseRecyclerAdapter;
import com.ixrivel.helper.OnItemClickListener;
import com.ixrivel.helper.util.DateUtil;
import com.ixrivel.model.api.Note;
import com.ixrivel.view.font.SourceSansTextView;

import java.util.ArrayList;
import java.util.Locale;

public class NoteRecyclerViewAdapter extends BaseRecyclerAdapter<Note> {

    public Context context;
    /**
     * Created once and never reassigned, so the reference returned by getNotes() stays valid
     * across replaceNotes calls.
     */
    private ArrayList<Note> notes = new ArrayList<>();
    private OnItemClickListener listener;

    public NoteRecyclerViewAdapter(Context context, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Returns the live list, not a copy; callers index it directly.
     */
    public ArrayList<Note> getNotes() {
        return notes;
    }

    @Override
    public void replaceNotes(ArrayList<Note> notes) {
        this.notes.clear();
        this.notes.addAll(notes);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_note_item, parent, false);
        return new NoteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final NoteViewHolder viewHolder = (NoteViewHolder) holder;
        Note note = notes.get(position);
        viewHolder.tv_note_name.setText(note.getName());
        // Requires a non-null creator; the nickname fills the placeholder in
        // chat_notes_detail_created_by.
        viewHolder.tv_note_create_info.setText(String.format(Locale.getDefault(), context.getString(R.string.chat_notes_detail_created_by), note.getCreated_by().getNickname()));
        viewHolder.tv_note_edit_info.setText(String.format(Locale.getDefault(), context.getString(R.string.chat_notes_detail_last_updated), DateUtil.formatDate(note.getUpdated_at())));
        // The limit is set on every bind because holders are reused; the same 7 is the threshold
        // checked below.
        viewHolder.tv_note_content.setMaxLines(7);
        viewHolder.tv_note_content.setText(note.getContent());
        // Once laid out, show "view more" only when the content runs past the line limit
        viewHolder.tv_note_content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The layout can be null before the text is measured; then tv_view_more keeps
                // whatever visibility it last had.
                Layout layout = viewHolder.tv_note_content.getLayout();
                if (layout != null) {
                    int lineCount = layout.getLineCount();
                    // For example, a layout reporting 9 lines shows the marker, while one
                    // reporting 7 hides it.
                    viewHolder.tv_view_more.setVisibility(lineCount > 7 ? View.VISIBLE : View.GONE);
                }
                // Removing the listener after one pass means each bind adds at most one listener.
                // Without this, a reused view would keep earlier listeners firing on every later
                // layout.
                viewHolder.tv_note_content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    @Override
    public int getItemCount() {
        return notes.size();
    }

    /**
     * Inner, not static, so a click can reach the adapter's listener field.
     */
    public class NoteViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_root)
        LinearLayout ll_root;
        @BindView(R.id.tv_note_name)
        SourceSansTextView tv_note_name;
        @BindView(R.id.tv_note_create_info)
        SourceSansTextView tv_note_create_info;
        @BindView(R.id.tv_note_edit_info)
        SourceSansTextView tv_note_edit_info;
        @BindView(R.id.tv_note_content)
        SourceSansTextView tv_note_content;
        @BindView(R.id.tv_view_more)
        SourceSansTextView tv_view_more;

        public NoteViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.ll_root)
        public void onViewClicked() {
            // Without a listener, taps do nothing; otherwise the position at tap time is passed
            // on.
            if (listener != null)
                listener.onItemClick(getAdapterPosition());
        }
    }
}
