/*
 * Wires one date row's views into the adapter's view holder. The constructor looks up each
 * required child of the row by id and casts it into the matching holder field. It attaches
 * debounced click listeners to the check icon, the status text and the voter icon list, and all
 * three route to the holder's single onViewClicked handler, which switches on the view id. The
 * binding keeps those three clickable views itself so unbind can detach their listeners after
 * nulling every holder field. unbind works once per binding.
 */
package com.evrarix.ui.main.features.more.polling.create.available_date;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingClickListener;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.widget.CustomTextView;
import com.evrarix.view.guest_icon_list.GuestIconListView;

public class PollingDateAdapter$PollingDateViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private PollingDateAdapter.PollingDateViewHolder target;

  /**
   * The three clickable views are also kept here because unbind nulls the holder fields first and
   * still needs these views to remove their listeners.
   */
  private View ivCheckView;

  private View tvStatusView;

  private View votedListView;

  @UiThread
  public PollingDateAdapter$PollingDateViewHolder_ViewBinding(final PollingDateAdapter.PollingDateViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the layout lacks the id, so a missing view
    // fails when the holder is created rather than at first use.
    view = Utils.findRequiredView(source, R.id.iv_check, "field 'iv_check' and method 'onViewClicked'");
    target.iv_check = Utils.castView(view, R.id.iv_check, "field 'iv_check'", ImageView.class);
    ivCheckView = view;
    // The debouncing wrapper suppresses rapid repeat clicks. Each of the three listeners forwards
    // the clicked view so onViewClicked can tell them apart by id.
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", CustomTextView.class);
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", CustomTextView.class);
    target.tv_day_of_week = Utils.findRequiredViewAsType(source, R.id.tv_day_of_week, "field 'tv_day_of_week'", CustomTextView.class);
    target.tv_none_of_the_above = Utils.findRequiredViewAsType(source, R.id.tv_none_of_the_above, "field 'tv_none_of_the_above'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_status, "field 'tv_status' and method 'onViewClicked'");
    target.tv_status = Utils.castView(view, R.id.tv_status, "field 'tv_status'", CustomTextView.class);
    tvStatusView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_picked_count = Utils.findRequiredViewAsType(source, R.id.tv_picked_count, "field 'tv_picked_count'", CustomTextView.class);
    target.ll_event = Utils.findRequiredViewAsType(source, R.id.ll_event, "field 'll_event'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.view_voted_list, "field 'view_voted_list' and method 'onViewClicked'");
    target.view_voted_list = Utils.castView(view, R.id.view_voted_list, "field 'view_voted_list'", GuestIconListView.class);
    votedListView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_view_occupied_date = Utils.findRequiredViewAsType(source, R.id.ll_view_occupied_date, "field 'll_view_occupied_date'", LinearLayout.class);
    // v_root and the divider are bound as plain View with no cast; the adapter only sets
    // background and visibility on them.
    target.v_root = Utils.findRequiredView(source, R.id.v_root, "field 'v_root'");
    target.rl_date = Utils.findRequiredViewAsType(source, R.id.rl_date, "field 'rl_date'", RelativeLayout.class);
    target.view_picked_count_divider = Utils.findRequiredView(source, R.id.view_picked_count_divider, "field 'view_picked_count_divider'");
    target.ll_info = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'll_info'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PollingDateAdapter.PollingDateViewHolder target = this.target;
    // A second unbind fails here instead of quietly doing nothing.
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

    // Clearing the listeners removes the row views' references to the anonymous listeners that
    // point back at the holder.
    ivCheckView.setOnClickListener(null);
    ivCheckView = null;
    tvStatusView.setOnClickListener(null);
    tvStatusView = null;
    votedListView.setOnClickListener(null);
    votedListView = null;
  }
}
