/*
 * Connects an EventFragment to its inflated layout. The constructor looks up fifteen views by id
 * in the source view, checks each against its declared type and stores it in a field of the
 * fragment. Six of those views also get click listeners, and each listener calls the fragment's
 * onViewClicked with the clicked view. unbind reverses this once: it nulls every field it set,
 * then detaches and forgets the six listener views. The constructor is marked to run on the UI
 * thread, and a second unbind throws.
 */
package com.ixrivel.ui.main.features.event.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.ixrivel.R;
import com.ixrivel.view.EmptyViewRecyclerView;
import com.ixrivel.view.font.SourceSansTextView;
import com.ixrivel.view.topbar.TopBarView;

public class EventFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here is how unbind detects a second
   * call.
   */
  private EventFragment target;

  /**
   * Kept, like the five view fields after it, only so unbind can remove the click listener from
   * the same view it was attached to.
   */
  private View ivFilterView;

  private View tvTodayView;

  private View tvCalendarTitleView;

  private View ivSearchView;

  private View fabEventAddView;

  private View tvEmptyBtnView;

  @UiThread
  public EventFragment_ViewBinding(final EventFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field when the id is not found
    // under source, and the type check fails the same way on a wrong view class, so a layout
    // mismatch surfaces here rather than as a later null.
    target.rl_topBar = Utils.findRequiredViewAsType(source, R.id.rl_topBar, "field 'rl_topBar'", RelativeLayout.class);
    target.view_search_topbar = Utils.findRequiredViewAsType(source, R.id.view_search_topbar, "field 'view_search_topbar'", TopBarView.class);
    target.view_calendar = Utils.findRequiredViewAsType(source, R.id.view_calendar, "field 'view_calendar'", MaterialCalendarView.class);
    target.rv_events = Utils.findRequiredViewAsType(source, R.id.rv_events, "field 'rv_events'", EmptyViewRecyclerView.class);
    // Views with a click handler are first found untyped, so one view object can be cast for the
    // field, kept for unbind and given the listener; the description names both the field and the
    // method for the error message.
    view = Utils.findRequiredView(source, R.id.iv_filter, "field 'iv_filter' and method 'onViewClicked'");
    target.iv_filter = Utils.castView(view, R.id.iv_filter, "field 'iv_filter'", ImageView.class);
    ivFilterView = view;
    // The debouncing listener ignores clicks that come before the main thread has re-enabled it
    // after the previous click; the clicked view is passed on so the single handler can tell the
    // six sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_today, "field 'tvToday' and method 'onViewClicked'");
    target.tvToday = Utils.castView(view, R.id.tv_today, "field 'tvToday'", SourceSansTextView.class);
    tvTodayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_calendar_title, "field 'tv_calendar_title' and method 'onViewClicked'");
    target.tv_calendar_title = Utils.castView(view, R.id.tv_calendar_title, "field 'tv_calendar_title'", SourceSansTextView.class);
    tvCalendarTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'iv_search' and method 'onViewClicked'");
    target.iv_search = Utils.castView(view, R.id.iv_search, "field 'iv_search'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_calendar_and_list = Utils.findRequiredViewAsType(source, R.id.ll_calendar_and_list, "field 'll_calendar_and_list'", LinearLayout.class);
    target.ll_recent_search = Utils.findRequiredViewAsType(source, R.id.ll_recent_search, "field 'll_recent_search'", LinearLayout.class);
    target.rv_recent_search = Utils.findRequiredViewAsType(source, R.id.rv_recent_search, "field 'rv_recent_search'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fab_event_add, "field 'fab_event_add' and method 'onViewClicked'");
    target.fab_event_add = Utils.castView(view, R.id.fab_event_add, "field 'fab_event_add'", FloatingActionButton.class);
    fabEventAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field view_empty_result is bound to the id empty_view, not to an id of the same name.
    target.view_empty_result = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'view_empty_result'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_empty_btn, "field 'tv_empty_btn' and method 'onViewClicked'");
    target.tv_empty_btn = Utils.castView(view, R.id.tv_empty_btn, "field 'tv_empty_btn'", TextView.class);
    tvEmptyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_calendar_container = Utils.findRequiredViewAsType(source, R.id.ll_calendar_container, "field 'll_calendar_container'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventFragment target = this.target;
    // After the first unbind, target is null, so a second call throws here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the fragment holding none of the layout's views once it is
    // unbound.
    target.rl_topBar = null;
    target.view_search_topbar = null;
    target.view_calendar = null;
    target.rv_events = null;
    target.iv_filter = null;
    target.tvToday = null;
    target.tv_calendar_title = null;
    target.iv_search = null;
    target.ll_calendar_and_list = null;
    target.ll_recent_search = null;
    target.rv_recent_search = null;
    target.fab_event_add = null;
    target.view_empty_result = null;
    target.tv_empty_btn = null;
    target.ll_calendar_container = null;

    // Each anonymous listener captures target, so removing it stops these views from keeping the
    // fragment reachable; the kept view references are then dropped too.
    ivFilterView.setOnClickListener(null);
    ivFilterView = null;
    tvTodayView.setOnClickListener(null);
    tvTodayView = null;
    tvCalendarTitleView.setOnClickListener(null);
    tvCalendarTitleView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    fabEventAddView.setOnClickListener(null);
    fabEventAddView = null;
    tvEmptyBtnView.setOnClickListener(null);
    tvEmptyBtnView = null;
  }
}
