/*
 * Connects NoteFragment's four view fields to the inflated layout and sends taps on the add button
 * to onViewClicked. unbind undoes both, and it may run only once per binding.
 */
package com.ixrivel.ui.main.features.chat.chatroom.notes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.font.SourceSansTextView;

public class NoteFragment_ViewBinding implements Unbinder {
  private NoteFragment target;

  private View fabNoteAddView;

  @UiThread
  public NoteFragment_ViewBinding(final NoteFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception if the id is missing from the layout or the
    // view has the wrong type.
    target.tv_note_count = Utils.findRequiredViewAsType(source, R.id.tv_note_count, "field 'tv_note_count'", SourceSansTextView.class);
    target.rv_note = Utils.findRequiredViewAsType(source, R.id.rv_note, "field 'rv_note'", RecyclerView.class);
    target.sl_refresh = Utils.findRequiredViewAsType(source, R.id.sl_refresh, "field 'sl_refresh'", SwipeRefreshLayout.class);
    // The button is first kept as a plain View so the same reference can carry the click listener
    // and be cleared in unbind.
    view = Utils.findRequiredView(source, R.id.fab_note_add, "field 'fab_note_add' and method 'onViewClicked'");
    target.fab_note_add = Utils.castView(view, R.id.fab_note_add, "field 'fab_note_add'", FloatingActionButton.class);
    fabNoteAddView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so one burst of taps opens the create
    // screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NoteFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_note_count = null;
    target.rv_note = null;
    target.sl_refresh = null;
    target.fab_note_add = null;

    // Removing the listener drops the listener's reference to the fragment.
    fabNoteAddView.setOnClickListener(null);
    fabNoteAddView = null;
  }
}
