/*
 * Looks up each view of the ticket detail layout by id in a given root view, stores it in the
 * matching field of a BusinessTicketDetailFragment, and wires the check-in button to the
 * fragment's confirmCheckIn. The constructor does all lookups at once. unbind later nulls the same
 * fields and detaches the click listener, so each binding instance can be unbound only once. The
 * check-in view is also kept in a field of this class, because unbind needs it to remove the
 * listener after the fragment's field has been cleared.
 */
package com.ixrivel.ui.main.features.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.font.SourceSansTextView;
import com.ixrivel.view.topbar.BusinessTopBarView;

public class BusinessTicketDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set to the bound fragment by the constructor and cleared by unbind; a null value marks the
   * bindings as already released.
   */
  private BusinessTicketDetailFragment target;

  /**
   * Same view object as target.tv_btn_check_in, held here so unbind can still reach it after it
   * nulls the fragment field.
   */
  private View checkInView;

  @UiThread
  public BusinessTicketDetailFragment_ViewBinding(final BusinessTicketDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is missing from source or the view is not
    // of the given class; the string names the field in that error message.
    target.view_topBar = Utils.findRequiredViewAsType(source, R.id.view_topBar, "field 'view_topBar'", BusinessTopBarView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", SourceSansTextView.class);
    target.tv_ticket_name = Utils.findRequiredViewAsType(source, R.id.tv_ticket_name, "field 'tv_ticket_name'", SourceSansTextView.class);
    target.tv_ticket_price = Utils.findRequiredViewAsType(source, R.id.tv_ticket_price, "field 'tv_ticket_price'", SourceSansTextView.class);
    target.ll_event_info = Utils.findRequiredViewAsType(source, R.id.ll_event_info, "field 'll_event_info'", LinearLayout.class);
    target.tv_event_name = Utils.findRequiredViewAsType(source, R.id.tv_event_name, "field 'tv_event_name'", SourceSansTextView.class);
    target.tv_event_date_time = Utils.findRequiredViewAsType(source, R.id.tv_event_date_time, "field 'tv_event_date_time'", SourceSansTextView.class);
    target.tv_event_location = Utils.findRequiredViewAsType(source, R.id.tv_event_location, "field 'tv_event_location'", SourceSansTextView.class);
    target.ll_fields = Utils.findRequiredViewAsType(source, R.id.ll_fields, "field 'll_fields'", LinearLayout.class);
    // Found as a plain View first, so the same reference can be cast into the fragment field and
    // also receive the click listener; the description names both uses for error reporting.
    view = Utils.findRequiredView(source, R.id.tv_btn_check_in, "field 'tv_btn_check_in' and method 'confirmCheckIn'");
    target.tv_btn_check_in = Utils.castView(view, R.id.tv_btn_check_in, "field 'tv_btn_check_in'", SourceSansTextView.class);
    checkInView = view;
    // ButterKnife's debouncing listener ignores further clicks until it re-enables itself on the
    // next main-thread pass, so rapid taps do not call confirmCheckIn repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirmCheckIn();
      }
    });
    target.ll_check_in_success = Utils.findRequiredViewAsType(source, R.id.ll_check_in_success, "field 'll_check_in_success'", LinearLayout.class);
    target.ll_check_in_fail = Utils.findRequiredViewAsType(source, R.id.ll_check_in_fail, "field 'll_check_in_fail'", LinearLayout.class);
    target.rlBottomBar = Utils.findRequiredViewAsType(source, R.id.rlBottomBar, "field 'rlBottomBar'", RelativeLayout.class);
    target.tv_success_result_msg = Utils.findRequiredViewAsType(source, R.id.tv_success_result_msg, "field 'tv_success_result_msg'", SourceSansTextView.class);
    target.tv_fail_result_msg = Utils.findRequiredViewAsType(source, R.id.tv_fail_result_msg, "field 'tv_fail_result_msg'", SourceSansTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessTicketDetailFragment target = this.target;
    // A second unbind fails here instead of silently doing nothing, since the first call already
    // nulled target.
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

    // Removing the listener drops the view's reference back to the fragment held by the anonymous
    // listener class.
    checkInView.setOnClickListener(null);
    checkInView = null;
  }
}
