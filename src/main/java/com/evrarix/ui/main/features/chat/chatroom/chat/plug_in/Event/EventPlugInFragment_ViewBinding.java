/*
 * Binds EventPlugInFragment's four view fields and connects the create-event text to onViewClicked
 * through a debouncing click listener, then undoes both on unbind. The clicked view is kept in
 * createEventView so that unbind can remove its listener.
 */
package com.evrarix.ui.main.features.chat.chatroom.chat.plug_in.Event;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.CustomSearchView;
import com.evrarix.view.widget.CustomTextView;
import com.evrarix.view.topbar.BusinessTopBarView;

public class EventPlugInFragment_ViewBinding implements Unbinder {
  private EventPlugInFragment target;

  private View createEventView;

  @UiThread
  public EventPlugInFragment_ViewBinding(final EventPlugInFragment target, View source) {
    this.target = target;

    target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
    target.view_custom_search = Utils.findRequiredViewAsType(source, R.id.view_custom_search, "field 'view_custom_search'", CustomSearchView.class);
    // Looked up as a plain View first, because it serves both as the typed field and as the click
    // source.
    View view = Utils.findRequiredView(source, R.id.tv_create_new_event, "field 'tv_create_new_event' and method 'onViewClicked'");
    target.tv_create_new_event = Utils.castView(view, R.id.tv_create_new_event, "field 'tv_create_new_event'", CustomTextView.class);
    createEventView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so a quick double tap opens the create screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.rv_event = Utils.findRequiredViewAsType(source, R.id.rv_event, "field 'rv_event'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventPlugInFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_topbar = null;
    target.view_custom_search = null;
    target.tv_create_new_event = null;
    target.rv_event = null;

    // Removing the listener means a later click cannot call into the fragment after its fields
    // have been set to null.
    createEventView.setOnClickListener(null);
    createEventView = null;
  }
}
