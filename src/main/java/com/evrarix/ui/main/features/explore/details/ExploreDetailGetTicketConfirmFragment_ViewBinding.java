/*
 * Links the confirm fragment's view fields to the views in its inflated layout and sends taps on
 * tv_confirm to confirmPress through a debouncing listener. Each lookup throws an exception that
 * names the field if the id is missing or the view has the wrong type. unbind clears every field,
 * removes the click listener and refuses a second call.
 */
package com.evrarix.ui.main.features.explore.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingClickListener;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.PublicEventInfoView;
import com.evrarix.view.widget.CustomTextView;

public class ExploreDetailGetTicketConfirmFragment_ViewBinding implements Unbinder {
  private ExploreDetailGetTicketConfirmFragment target;

  /**
   * Kept apart from target.tv_confirm so unbind can still remove the click listener after the
   * fragment's field is set to null.
   */
  private View tvConfirmView;

  @UiThread
  public ExploreDetailGetTicketConfirmFragment_ViewBinding(
      final ExploreDetailGetTicketConfirmFragment target, View source) {
    this.target = target;

    View view;
    target.view_public_event_info = Utils.findRequiredViewAsType(source, R.id.view_public_event_info, "field 'view_public_event_info'", PublicEventInfoView.class);
    target.tv_order_total = Utils.findRequiredViewAsType(source, R.id.tv_order_total, "field 'tv_order_total'", CustomTextView.class);
    target.ll_ticket_addview = Utils.findRequiredViewAsType(source, R.id.ll_ticket_addview, "field 'll_ticket_addview'", LinearLayout.class);
    target.ll_ticket_info = Utils.findRequiredViewAsType(source, R.id.ll_ticket_info, "field 'll_ticket_info'", LinearLayout.class);
    target.tv_tnc = Utils.findRequiredViewAsType(source, R.id.tv_tnc, "field 'tv_tnc'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'confirmPress'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", CustomTextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmPress();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExploreDetailGetTicketConfirmFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.view_public_event_info = null;
    target.tv_order_total = null;
    target.ll_ticket_addview = null;
    target.ll_ticket_info = null;
    target.tv_tnc = null;
    target.tv_confirm = null;

    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
