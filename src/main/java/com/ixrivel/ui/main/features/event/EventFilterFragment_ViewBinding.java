/*
 * Connects EventFilterFragment to its layout: it fills the root, top bar and three text view
 * fields and sends clicks on the three text views to onViewClicked. It keeps its own references to
 * the clickable views so that unbind can remove their listeners after clearing the fragment's
 * fields. After unbind, the views no longer point to the fragment and the fragment no longer
 * points to the views.
 */
package com.ixrivel.ui.main.features.event;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.view.topbar.TopBarView;

public class EventFilterFragment_ViewBinding implements Unbinder {
  private EventFilterFragment target;

  /**
   * These three fields hold the clickable views themselves. They are kept only so unbind can
   * remove their click listeners.
   */
  private View allClickListener;

  private View eventsClickListener;

  private View toDoListsClickListener;

  @UiThread
  public EventFilterFragment_ViewBinding(final EventFilterFragment target, View source) {
    this.target = target;

    target.ll_root = butterknife.internal.Utils.findRequiredViewAsType(source,
        R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.view_topbar = butterknife.internal.Utils.findRequiredViewAsType(source,
        R.id.view_topbar, "field 'view_topbar'", TopBarView.class);
    View tv_all;
    // The lookup and the cast are done in separate steps so the same view can serve both the field
    // and the click binding; either step throws if the id is missing or the type does not match.
    tv_all = butterknife.internal.Utils.findRequiredView(source,
        R.id.tv_all, "field 'tv_all' and method 'onViewClicked'");
    target.tv_all = butterknife.internal.Utils.castView(tv_all,
        R.id.tv_all, "field 'tv_all'", TextView.class);
    allClickListener = tv_all;
    // The debouncing listener drops clicks that come in quick succession, so a double tap does not
    // send two filter results.
    tv_all.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View tv_events;
    tv_events = butterknife.internal.Utils.findRequiredView(source,
        R.id.tv_events, "field 'tvEvents' and method 'onViewClicked'");
    target.tvEvents = butterknife.internal.Utils.castView(tv_events,
        R.id.tv_events, "field 'tvEvents'", TextView.class);
    eventsClickListener = tv_events;
    tv_events.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View tv_to_do_lists;
    tv_to_do_lists = butterknife.internal.Utils.findRequiredView(source,
        R.id.tv_to_do_lists, "field 'tvToDoLists' and method 'onViewClicked'");
    target.tvToDoLists = butterknife.internal.Utils.castView(tv_to_do_lists,
        R.id.tv_to_do_lists, "field 'tvToDoLists'", TextView.class);
    toDoListsClickListener = tv_to_do_lists;
    tv_to_do_lists.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EventFilterFragment target = this.target;
    // A second call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_root = null;
    target.view_topbar = null;
    target.tv_all = null;
    target.tvEvents = null;
    target.tvToDoLists = null;

    // Listeners are removed through the saved views, because the fragment's own fields have just
    // been set to null.
    allClickListener.setOnClickListener(null);
    allClickListener = null;
    eventsClickListener.setOnClickListener(null);
    eventsClickListener = null;
    toDoListsClickListener.setOnClickListener(null);
    toDoListsClickListener = null;
  }
}
