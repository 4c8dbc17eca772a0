/*
 * Connects the six views of one note row to a NoteViewHolder and makes a tap anywhere on the row's
 * root layout call the holder's onViewClicked(). The root layout is looked up first because it
 * needs both the field and the listener. The other five views are text fields only. unbind clears
 * all six fields and the root's listener; a second call throws because target is already null.
 */
package com.evrarix.ui.main.features.chat.chatroom.notes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.widget.CustomTextView;

public class NoteRecyclerViewAdapter$NoteViewHolder_ViewBinding implements Unbinder {
    private NoteRecyclerViewAdapter.NoteViewHolder target;

    /**
     * Keeps the root layout so unbind can still remove its listener after the holder's ll_root
     * field is nulled.
     */
    private View llRootView;

    @UiThread
    public NoteRecyclerViewAdapter$NoteViewHolder_ViewBinding(final NoteRecyclerViewAdapter.NoteViewHolder target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ll_root, "field 'll_root' and method 'onViewClicked'");
        target.ll_root = Utils.castView(view, R.id.ll_root, "field 'll_root'", LinearLayout.class);
        llRootView = view;
        // The debouncing listener ignores quick repeat taps, so a double tap opens the detail
        // screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        // These text views are bound for display only and get no click handling.
        target.tv_note_name = Utils.findRequiredViewAsType(source, R.id.tv_note_name, "field 'tv_note_name'", CustomTextView.class);
        target.tv_note_create_info = Utils.findRequiredViewAsType(source, R.id.tv_note_create_info, "field 'tv_note_create_info'", CustomTextView.class);
        target.tv_note_edit_info = Utils.findRequiredViewAsType(source, R.id.tv_note_edit_info, "field 'tv_note_edit_info'", CustomTextView.class);
        target.tv_note_content = Utils.findRequiredViewAsType(source, R.id.tv_note_content, "field 'tv_note_content'", CustomTextView.class);
        target.tv_view_more = Utils.findRequiredViewAsType(source, R.id.tv_view_more, "field 'tv_view_more'", CustomTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NoteRecyclerViewAdapter.NoteViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before anything else is cleared, so a second unbind call sees null and throws.
        this.target = null;

        target.ll_root = null;
        target.tv_note_name = null;
        target.tv_note_create_info = null;
        target.tv_note_edit_info = null;
        target.tv_note_content = null;
        target.tv_view_more = null;

        // Removing the listener drops the anonymous listener's reference to the holder.
        llRootView.setOnClickListener(null);
        llRootView = null;
    }
}
