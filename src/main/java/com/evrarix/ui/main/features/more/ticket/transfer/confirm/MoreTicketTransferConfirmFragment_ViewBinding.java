/*
 * Binds the confirmation fragment's five view fields and routes clicks on the send-with-info image
 * to onViewClicked. Each lookup fails with a descriptive message if its id is missing or has
 * another type.
 */
package com.evrarix.ui.main.features.more.ticket.transfer.confirm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.topbar.BusinessTopBarView;

public class MoreTicketTransferConfirmFragment_ViewBinding implements Unbinder {
  private MoreTicketTransferConfirmFragment target;

  private View sendView;

  @UiThread
  public MoreTicketTransferConfirmFragment_ViewBinding(final MoreTicketTransferConfirmFragment target,
      View source) {
    this.target = target;

    target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
    target.iv_profile_pic = Utils.findRequiredViewAsType(source, R.id.iv_profile_pic, "field 'iv_profile_pic'", ImageView.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    // One view serves as both a field and a click target, so the failure message names both.
    View sendView = Utils.findRequiredView(source, R.id.iv_send_with_info, "field 'iv_send_with_info' and method 'onViewClicked'");
    target.iv_send_with_info = Utils.castView(sendView, R.id.iv_send_with_info, "field 'iv_send_with_info'", ImageView.class);
    // Kept in a field only so unbind can detach the listener; the local variable of the same name
    // shadows it inside this constructor.
    this.sendView = sendView;
    // DebouncingOnClickListener drops a rapid repeat click, so a double tap toggles the rows only
    // once.
    sendView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ll_event_records = Utils.findRequiredViewAsType(source, R.id.ll_event_records, "field 'll_event_records'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreTicketTransferConfirmFragment target = this.target;
    // Clearing target right after this check makes a second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_topbar = null;
    target.iv_profile_pic = null;
    target.tv_username = null;
    target.iv_send_with_info = null;
    target.ll_event_records = null;

    // Detaching stops a late click from calling onViewClicked on a fragment whose view fields are
    // now null.
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
