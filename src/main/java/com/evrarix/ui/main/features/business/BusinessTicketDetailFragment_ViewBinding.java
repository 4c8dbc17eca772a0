/*
 * Connects BusinessTicketDetailFragment's @BindView fields to views in the inflated layout and
 * routes taps on the check-in button to confirmCheckIn. The constructor looks up each id in source
 * with Utils.findRequiredView or findRequiredViewAsType, which throw when the id is absent or the
 * view has the wrong type, and writes each result straight into the target's fields. unbind
 * reverses this: it nulls every bound field and detaches the button listener. It may run only
 * once, because it clears target first and a second call then throws IllegalStateException.
 */
package com.evrarix.ui.main.features.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingClickListener;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.topbar.BusinessTopBarView;
import com.evrarix.view.widget.CustomTextView;

public class BusinessTicketDetailFragment_ViewBinding implements Unbinder {
  private BusinessTicketDetailFragment target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View viewCheckIn;

  @UiThread
  public BusinessTicketDetailFragment_ViewBinding(final BusinessTicketDetailFragment target,
      View source) {
    this.target = target;

    View view;
    target.view_topBar = Utils.findRequiredViewAsType(source, R.id.view_topBar, "field 'view_topBar'", BusinessTopBarView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", CustomTextView.class);
    target.tv_ticket_name = Utils.findRequiredViewAsType(source, R.id.tv_ticket_name, "field 'tv_ticket_name'", CustomTextView.class);
    target.tv_ticket_price = Utils.findRequiredViewAsType(source, R.id.tv_ticket_price, "field 'tv_ticket_price'", CustomTextView.class);
    target.ll_event_info = Utils.findRequiredViewAsType(source, R.id.ll_event_info, "field 'll_event_info'", LinearLayout.class);
    target.tv_event_name = Utils.findRequiredViewAsType(source, R.id.tv_event_name, "field 'tv_event_name'", CustomTextView.class);
    target.tv_event_date_time = Utils.findRequiredViewAsType(source, R.id.tv_event_date_time, "field 'tv_event_date_time'", CustomTextView.class);
    target.tv_event_location = Utils.findRequiredViewAsType(source, R.id.tv_event_location, "field 'tv_event_location'", CustomTextView.class);
    target.ll_fields = Utils.findRequiredViewAsType(source, R.id.ll_fields, "field 'll_fields'", LinearLayout.class);
    // The description names both the field and the method, so a lookup failure message points at
    // both uses of this id.
    view = Utils.findRequiredView(source, R.id.tv_btn_check_in, "field 'tv_btn_check_in' and method 'confirmCheckIn'");
    target.tv_btn_check_in = Utils.castView(view, R.id.tv_btn_check_in, "field 'tv_btn_check_in'", CustomTextView.class);
    viewCheckIn = view;
    // DebouncingClickListener ignores further clicks until a reset posted to the main thread runs;
    // the fragment's checkInInProgress flag guards separately against repeat requests.
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View clicked) {
        target.confirmCheckIn();
      }
    });
    target.ll_check_in_success = Utils.findRequiredViewAsType(source, R.id.ll_check_in_success, "field 'll_check_in_success'", LinearLayout.class);
    target.ll_check_in_fail = Utils.findRequiredViewAsType(source, R.id.ll_check_in_fail, "field 'll_check_in_fail'", LinearLayout.class);
    target.rlBottomBar = Utils.findRequiredViewAsType(source, R.id.rlBottomBar, "field 'rlBottomBar'", RelativeLayout.class);
    target.tv_success_result_msg = Utils.findRequiredViewAsType(source, R.id.tv_success_result_msg, "field 'tv_success_result_msg'", CustomTextView.class);
    target.tv_fail_result_msg = Utils.findRequiredViewAsType(source, R.id.tv_fail_result_msg, "field 'tv_fail_result_msg'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessTicketDetailFragment target = this.target;
    // target doubles as the bound marker: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_topBar = null;
    target.tv_name = null;
    target.tv_ticket_name = null;
    target.tv_ticket_price = null;
    target.ll_event_info = null;
    target.tv_event_name = null;
    target.tv_event_date_time = null;
    target.tv_event_location = null;
    target.ll_fields = null;
    target.tv_btn_check_in = null;
    target.ll_check_in_success = null;
    target.ll_check_in_fail = null;
    target.rlBottomBar = null;
    target.tv_success_result_msg = null;
    target.tv_fail_result_msg = null;

    // Removing the listener stops the view from holding the fragment through the listener's
    // captured target.
    viewCheckIn.setOnClickListener(null);
    viewCheckIn = null;
  }
}
