/*
 * Connects a PollingDetailViewHolder to the views of one item layout using Butterknife. The
 * constructor finds each required view by id, casts it and stores it in the holder's fields. It
 * gives the root row and the voted-user list debounced click listeners, and both forward to the
 * holder's onViewClicked(View). unbind reverses this by clearing the holder's fields and then the
 * two listeners. It must run at most once per binding; a second call throws.
 */
package com.ixrivel.ui.main.features.more.polling.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.font.SourceSansTextView;
import com.ixrivel.view.guest_icon_list.GuestIconListView;

public class PollingDetailRecyclerViewAdapter$PollingDetailViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value also marks the binding as already cleared.
   */
  private PollingDetailRecyclerViewAdapter.PollingDetailViewHolder target;

  /**
   * Kept apart from the holder's field so unbind can still detach the listener after it has nulled
   * the holder's references.
   */
  private View viewRlRoot;

  private View viewVotedList;

  @UiThread
  public PollingDetailRecyclerViewAdapter$PollingDetailViewHolder_ViewBinding(PollingDetailRecyclerViewAdapter.PollingDetailViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id; the description string names the field
    // and method so the error points at the binding that failed.
    view = Utils.findRequiredView(source, R.id.rl_root, "field 'rl_root' and method 'onViewClicked'");
    target.rl_root = Utils.castView(view, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    viewRlRoot = view;
    // Butterknife's debouncing listener drops rapid repeat clicks, so one tap cannot change the
    // selection twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on because both listeners share one handler, which tells them
        // apart by view id.
        target.onViewClicked(v);
      }
    });
    target.tv_day_of_week = Utils.findRequiredViewAsType(source, R.id.tv_day_of_week, "field 'tv_day_of_week'", SourceSansTextView.class);
    target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", SourceSansTextView.class);
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", SourceSansTextView.class);
    target.tv_none_of_the_above = Utils.findRequiredViewAsType(source, R.id.tv_none_of_the_above, "field 'tv_none_of_the_above'", SourceSansTextView.class);
    view = Utils.findRequiredView(source, R.id.view_voted_list, "field 'view_voted_list' and method 'onViewClicked'");
    target.view_voted_list = Utils.castView(view, R.id.view_voted_list, "field 'view_voted_list'", GuestIconListView.class);
    viewVotedList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_voted_count = Utils.findRequiredViewAsType(source, R.id.tv_voted_count, "field 'tv_voted_count'", SourceSansTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PollingDetailRecyclerViewAdapter.PollingDetailViewHolder target = this.target;
    // Guards against a double unbind, which would otherwise fail later on the already-nulled saved
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_root = null;
    target.tv_day_of_week = null;
    target.tv_month = null;
    target.tv_day = null;
    target.tv_none_of_the_above = null;
    target.view_voted_list = null;
    target.tv_voted_count = null;

    // The saved view references are used here because the holder's fields were cleared just above.
    viewRlRoot.setOnClickListener(null);
    viewRlRoot = null;
    viewVotedList.setOnClickListener(null);
    viewVotedList = null;
  }
}
