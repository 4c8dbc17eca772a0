/*
 * Binds the event picker's four views into the fragment and routes clicks on the create-event text
 * to onViewClicked. unbind nulls those fields and detaches the click listener. ButterKnife.bind in
 * onCreateView creates it, and onDestroyView unbinds it.
 */
package com.ixrivel.ui.main.features.chat.chatroom.chat.plug_in.Event;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.CustomSearchView;
import com.ixrivel.view.font.SourceSansTextView;
import com.ixrivel.view.topbar.BusinessTopBarView;

public class EventPlugInFragment_ViewBinding implements Unbinder {
  private EventPlugInFragment target;

  /**
   * Kept separately so unbind can still remove the click listener after the fragment's field has
   * been nulled.
   */
  private View createNewEventView;

  @UiThread
  public EventPlugInFragment_ViewBinding(final EventPlugInFragment target, View source) {
    this.target = target;

    target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
    target.view_custom_search = Utils.findRequiredViewAsType(source, R.id.view_custom_search, "field 'view_custom_search'", CustomSearchView.class);
    View view;
    // Looked up as a plain View first, then cast, so the same view can be stored and given a
    // listener. The description names both the field and the click method for error messages.
    view = Utils.findRequiredView(source, R.id.tv_create_new_event, "field 'tv_create_new_event' and method 'onViewClicked'");
    target.tv_create_new_event = Utils.castView(view, R.id.tv_create_new_event, "field 'tv_create_new_event'", SourceSansTextView.class);
    createNewEventView = view;
    // ButterKnife's debouncing listener ignores a click that comes right after another one, so a
    // quick double tap opens the creation screen once.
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
    // A repeated unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_topbar = null;
    target.view_custom_search = null;
    target.tv_create_new_event = null;
    target.rv_event = null;

    // Removing the listener drops the view's reference to the fragment through the click callback.
    createNewEventView.setOnClickListener(null);
    createNewEventView = null;
  }
}
