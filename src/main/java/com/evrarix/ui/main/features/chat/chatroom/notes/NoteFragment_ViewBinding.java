/*
 * Connects NoteFragment's count label, notes list, refresh layout and add button by id, and sends
 * clicks on the add button to the fragment's no-argument onViewClicked(). A view that is missing
 * or has the wrong type fails the lookup with a message naming the field. unbind nulls the
 * fragment's fields and the button's listener, and throws if it is called again.
 */
package com.evrarix.ui.main.features.chat.chatroom.notes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.widget.CustomTextView;

public class NoteFragment_ViewBinding implements Unbinder {
    private NoteFragment target;

    /**
     * Keeps the add button after unbind nulls the fragment's field, so its listener can still be
     * removed.
     */
    private View fabNoteAddView;

    @UiThread
    public NoteFragment_ViewBinding(final NoteFragment target, View source) {
        this.target = target;

        target.tv_note_count = Utils.findRequiredViewAsType(source, R.id.tv_note_count, "field 'tv_note_count'", CustomTextView.class);
        target.rv_note = Utils.findRequiredViewAsType(source, R.id.rv_note, "field 'rv_note'", RecyclerView.class);
        target.sl_refresh = Utils.findRequiredViewAsType(source, R.id.sl_refresh, "field 'sl_refresh'", SwipeRefreshLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.fab_note_add, "field 'fab_note_add' and method 'onViewClicked'");
        target.fab_note_add = Utils.castView(view, R.id.fab_note_add, "field 'fab_note_add'", FloatingActionButton.class);
        fabNoteAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The handler takes no argument, so the clicked view is not passed on.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NoteFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before anything else is cleared, which marks this binding as used up.
        this.target = null;

        target.tv_note_count = null;
        target.rv_note = null;
        target.sl_refresh = null;
        target.fab_note_add = null;

        fabNoteAddView.setOnClickListener(null);
        fabNoteAddView = null;
    }
}
