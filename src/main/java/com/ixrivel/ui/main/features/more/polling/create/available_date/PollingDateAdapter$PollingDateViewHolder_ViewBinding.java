/*
 * Connects a PollingDateViewHolder to the views of one inflated row. The constructor looks up each
 * required view by id, casts it and stores it on the holder. The check icon, the status text and
 * the voted-user list each get a debounced click listener, and all three forward to the holder's
 * onViewClicked. unbind reverses this by nulling every holder field and detaching the three
 * listeners, and it may run only once per binding.
 */
package com.ixrivel.ui.main.features.more.polling.create.available_date;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.font.SourceSansTextView;
import com.ixrivel.view.guest_icon_list.GuestIconListView;

public class PollingDateAdapter$PollingDateViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private PollingDateAdapter.PollingDateViewHolder target;

  /**
   * Kept here because unbind nulls the holder's own field first but still needs this view to
   * remove its click listener.
   */
  private View ivCheckView;

  private View tvStatusView;

  private View voteListView;

  @UiThread
  public PollingDateAdapter$PollingDateViewHolder_ViewBinding(final PollingDateAdapter.PollingDateViewHolder target,
      View source) {
    this.target = target;

    // findRequiredView throws if the row layout lacks this id, and the description string names
    // the field and the click method in that error.
    View ivCheck = Utils.findRequiredView(source, R.id.iv_check, "field 'iv_check' and method 'onViewClicked'");
    target.iv_check = Utils.castView(ivCheck, R.id.iv_check, "field 'iv_check'", ImageView.class);
    ivCheckView = ivCheck;
    // ButterKnife's DebouncingOnClickListener filters out rapid repeat clicks before forwarding,
    // so a quick double tap is not handled as two toggles.
    ivCheck.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are looked up and cast in a single call.
    target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", SourceSansTextView.class);
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", SourceSansTextView.class);
    target.tv_day_of_week = Utils.findRequiredViewAsType(source, R.id.tv_day_of_week, "field 'tv_day_of_week'", SourceSansTextView.class);
    target.tv_none_of_the_above = Utils.findRequiredViewAsType(source, R.id.tv_none_of_the_above, "field 'tv_none_of_the_above'", SourceSansTextView.class);
    View tvStatus = Utils.findRequiredView(source, R.id.tv_status, "field 'tv_status' and method 'onViewClicked'");
    target.tv_status = Utils.castView(tvStatus, R.id.tv_status, "field 'tv_status'", SourceSansTextView.class);
    tvStatusView = tvStatus;
    tvStatus.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_picked_count = Utils.findRequiredViewAsType(source, R.id.tv_picked_count, "field 'tv_picked_count'", SourceSansTextView.class);
    target.ll_event = Utils.findRequiredViewAsType(source, R.id.ll_event, "field 'll_event'", LinearLayout.class);
    View voteList = Utils.findRequiredView(source, R.id.view_voted_list, "field 'view_voted_list' and method 'onViewClicked'");
    target.view_voted_list = Utils.castView(voteList, R.id.view_voted_list, "field 'view_voted_list'", GuestIconListView.class);
    voteListView = voteList;
    voteList.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_view_occupied_date = Utils.findRequiredViewAsType(source, R.id.ll_view_occupied_date, "field 'll_view_occupied_date'", LinearLayout.class);
    target.v_root = Utils.findRequiredView(source, R.id.v_root, "field 'v_root'");
    target.rl_date = Utils.findRequiredViewAsType(source, R.id.rl_date, "field 'rl_date'", RelativeLayout.class);
    target.view_picked_count_divider = Utils.findRequiredView(source, R.id.view_picked_count_divider, "field 'view_picked_count_divider'");
    target.ll_info = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'll_info'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PollingDateAdapter.PollingDateViewHolder target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_check = null;
    target.tv_month = null;
    target.tv_day = null;
    target.tv_day_of_week = null;
    target.tv_none_of_the_above = null;
    target.tv_status = null;
    target.tv_picked_count = null;
    target.ll_event = null;
    target.view_voted_list = null;
    target.ll_view_occupied_date = null;
    target.v_root = null;
    target.rl_date = null;
    target.view_picked_count_divider = null;
    target.ll_info = null;

    // Listeners are removed so the clickable views no longer reference the holder through the
    // anonymous listener classes.
    ivCheckView.setOnClickListener(null);
    ivCheckView = null;
    tvStatusView.setOnClickListener(null);
    tvStatusView = null;
    voteListView.setOnClickListener(null);
    voteListView = null;
  }
}
