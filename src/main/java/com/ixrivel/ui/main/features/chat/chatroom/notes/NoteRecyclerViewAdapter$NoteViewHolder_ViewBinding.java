/*
 * Connects a note row holder's six view fields to the row layout and sends taps on the root layout
 * to the holder's onViewClicked. unbind nulls every field and detaches that listener.
 */
package com.ixrivel.ui.main.features.chat.chatroom.notes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.font.SourceSansTextView;

public class NoteRecyclerViewAdapter$NoteViewHolder_ViewBinding implements Unbinder {
  private NoteRecyclerViewAdapter.NoteViewHolder target;

  private View llRootView;

  @UiThread
  public NoteRecyclerViewAdapter$NoteViewHolder_ViewBinding(final NoteRecyclerViewAdapter.NoteViewHolder target, View source) {
    this.target = target;

    View view;
    // The root layout is kept as a plain View as well as in the field, so unbind can still remove
    // its click listener.
    view = Utils.findRequiredView(source, R.id.ll_root, "field 'll_root' and method 'onViewClicked'");
    target.ll_root = Utils.castView(view, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    llRootView = view;
    // Debouncing drops taps that come too fast, so one tap burst gives one item click and one
    // navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // These five text views have no click handling, so only the typed lookup is needed; a missing
    // id or wrong type throws.
    target.tv_note_name = Utils.findRequiredViewAsType(source, R.id.tv_note_name, "field 'tv_note_name'", SourceSansTextView.class);
    target.tv_note_create_info = Utils.findRequiredViewAsType(source, R.id.tv_note_create_info, "field 'tv_note_create_info'", SourceSansTextView.class);
    target.tv_note_edit_info = Utils.findRequiredViewAsType(source, R.id.tv_note_edit_info, "field 'tv_note_edit_info'", SourceSansTextView.class);
    target.tv_note_content = Utils.findRequiredViewAsType(source, R.id.tv_note_content, "field 'tv_note_content'", SourceSansTextView.class);
    target.tv_view_more = Utils.findRequiredViewAsType(source, R.id.tv_view_more, "field 'tv_view_more'", SourceSansTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoteRecyclerViewAdapter.NoteViewHolder target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_root = null;
    target.tv_note_name = null;
    target.tv_note_create_info = null;
    target.tv_note_edit_info = null;
    target.tv_note_content = null;
    target.tv_view_more = null;

    // Detaching the listener drops its reference to the holder.
    llRootView.setOnClickListener(null);
    llRootView = null;
  }
}
