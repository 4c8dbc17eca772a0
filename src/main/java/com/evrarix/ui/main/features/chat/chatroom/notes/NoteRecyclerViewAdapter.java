/*
 * Feeds the notes list. It holds its own list of Note, inflates one row per item, and fills in the
 * title, the creator's name, the formatted last-update date and the content. Content is capped at
 * seven lines. After the row is laid out, the "view more" label is shown only when the text needs
 * more than seven lines. Row taps pass through NoteViewHolder to the OnItemClickListener along
 * with the adapter position.
 */
package com.evrarix.ui.main.features.chat.chatroom.notes;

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

import com.evrarix.R;
import com.evrarix.base.BaseRecyclerViewAdapter;
import com.evrarix.helper.OnItemClickListener;
import com.evrarix.helper.util.DateUtil;
import com.evrarix.model.data.Note;
import com.evrarix.view.widget.CustomTextView;

import java.util.ArrayList;
import java.util.Locale;

public class NoteRecyclerViewAdapter extends BaseRecyclerViewAdapter<Note> {
    /**
     * getItems returns this same instance, and setItems refills it in place, so a reference taken
     * from getItems keeps tracking the current contents.
     */
    private ArrayList<Note> items = new ArrayList<>();

    public Context context;
    private OnItemClickListener listener;

    public NoteRecyclerViewAdapter(Context context, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public ArrayList<Note> getItems() {
        return items;
    }

    @Override
    public void setItems(ArrayList<Note> notes) {
        // Clears and copies rather than keeping the caller's list, so later changes to the
        // caller's list do not reach the adapter.
        items.clear();
        items.addAll(notes);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_note_item, parent, false);
        return new NoteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        final NoteViewHolder viewHolder = (NoteViewHolder) holder;
        Note note = items.get(position);

        viewHolder.tv_note_name.setText(note.getTitle());
        // Puts the creator's name into the localized "created by" string resource.
        viewHolder.tv_note_create_info.setText(String.format(Locale.getDefault(), context.getString(R.string.chat_notes_detail_created_by), note.getCreator().getName()));
        viewHolder.tv_note_edit_info.setText(String.format(Locale.getDefault(), context.getString(R.string.chat_notes_detail_last_updated), DateUtil.formatDate(note.getUpdatedAt())));
        // The cap of 7 must match the 7 tested in the layout listener below; if they differ, the
        // label would show at the wrong length.
        viewHolder.tv_note_content.setMaxLines(7);
        viewHolder.tv_note_content.setText(note.getContent());
        // The line count is known only after layout, so the check waits for the next global layout
        // pass.
        viewHolder.tv_note_content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Layout layout = viewHolder.tv_note_content.getLayout();

                if(layout != null) {
                    int lineCount = layout.getLineCount();
                    // For example, content that lays out to 9 lines shows the label, and 7 or
                    // fewer hides it.
                    viewHolder.tv_view_more.setVisibility(lineCount > 7 ? View.VISIBLE : View.GONE);
                }
                // Removed after its first run, so each bind does one check; because holders are
                // reused, every bind adds a fresh listener. If the layout is still null, the label
                // keeps its visibility from the previous bind.
                viewHolder.tv_note_content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Non-static inner class, so it can reach the adapter's listener field.
     */
    public class NoteViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_root)
        LinearLayout ll_root;

        @BindView(R.id.tv_note_name)
        CustomTextView tv_note_name;

        @BindView(R.id.tv_note_create_info)
        CustomTextView tv_note_create_info;

        @BindView(R.id.tv_note_edit_info)
        CustomTextView tv_note_edit_info;

        @BindView(R.id.tv_note_content)
        CustomTextView tv_note_content;

        @BindView(R.id.tv_view_more)
        CustomTextView tv_view_more;

        @OnClick(R.id.ll_root)
        public void onViewClicked() {
            if(listener != null) {
                // Reports the holder's current adapter position, which can differ from the
                // position it was bound at if items have since moved.
                listener.onItemClick(getAdapterPosition());
            }
        }

        public NoteViewHolder(View view) {
            super(view);
            // Fills the @BindView fields and attaches the row click handler through the matching
            // view-binding class.
            ButterKnife.bind(this, view);
        }
    }
}
