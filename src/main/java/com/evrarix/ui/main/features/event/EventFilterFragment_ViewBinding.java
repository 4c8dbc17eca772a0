/*
 * Connects EventFilterFragment's fields to the views in its layout and routes clicks on the three
 * option labels to its onViewClicked. Each clickable view is also kept in a field of its own, so
 * unbind can detach its listener after the target's references are set to null. Every lookup is
 * required and type-checked, so a missing id or a view of the wrong class fails during binding.
 */
package com.evrarix.ui.main.features.event;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.topbar.TopBarView;

public class EventFilterFragment_ViewBinding implements Unbinder {
  private EventFilterFragment target;

  /**
   * Kept apart from target.tv_all because unbind sets the target's fields to null before it
   * detaches the listeners.
   */
  private View tvAllView;

  private View tvEventsView;

  private View tvToDoListsView;

  @UiThread
  public EventFilterFragment_ViewBinding(final EventFilterFragment target, View source) {
    this.target = target;

    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", TopBarView.class);
    // One temporary reference reused for each of the three clickable lookups.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tv_all' and method 'onViewClicked'");
    target.tv_all = Utils.castView(view, R.id.tv_all, "field 'tv_all'", TextView.class);
    tvAllView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive in quick succession, so a rapid
    // double tap sends only one filter result.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view; onViewClicked chooses the filter by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_events, "field 'tvEvents' and method 'onViewClicked'");
    target.tvEvents = Utils.castView(view, R.id.tv_events, "field 'tvEvents'", TextView.class);
    tvEventsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_do_lists, "field 'tvToDoLists' and method 'onViewClicked'");
    target.tvToDoLists = Utils.castView(view, R.id.tv_to_do_lists, "field 'tvToDoLists'", TextView.class);
    tvToDoListsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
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
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_root = null;
    target.view_topbar = null;
    target.tv_all = null;
    target.tvEvents = null;
    target.tvToDoLists = null;

    // Clearing the listeners means the views no longer reference the fragment through the
    // anonymous click handlers.
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvEventsView.setOnClickListener(null);
    tvEventsView = null;
    tvToDoListsView.setOnClickListener(null);
    tvToDoListsView = null;
  }
}
