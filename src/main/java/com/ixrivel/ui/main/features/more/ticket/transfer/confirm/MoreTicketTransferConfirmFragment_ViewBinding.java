/*
 * Binds the confirmation fragment's five view fields from the inflated layout and routes clicks on
 * the send-with-info image to onViewClicked. The clickable view is also kept in sendWithInfoView,
 * so unbind can detach its listener after clearing the target's fields. Each lookup is required
 * and throws an exception naming the field when the view is absent or of another type.
 */
package com.ixrivel.ui.main.features.more.ticket.transfer.confirm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.topbar.BusinessTopBarView;

public class MoreTicketTransferConfirmFragment_ViewBinding implements Unbinder {
  private MoreTicketTransferConfirmFragment target;

  private View sendWithInfoView;

  @UiThread
  public MoreTicketTransferConfirmFragment_ViewBinding(final MoreTicketTransferConfirmFragment target,
      View source) {
    this.target = target;

    target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
    target.iv_profile_pic = Utils.findRequiredViewAsType(source, R.id.iv_profile_pic, "field 'iv_profile_pic'", ImageView.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    View view;
    // The view is looked up once and used both for the field cast and for the click listener,
    // which is why the message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.iv_send_with_info, "field 'iv_send_with_info' and method 'onViewClicked'");
    target.iv_send_with_info = Utils.castView(view, R.id.iv_send_with_info, "field 'iv_send_with_info'", ImageView.class);
    sendWithInfoView = view;
    // The debouncing listener filters out clicks that arrive in quick succession before forwarding
    // them to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.ll_event_records = Utils.findRequiredViewAsType(source, R.id.ll_event_records, "field 'll_event_records'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreTicketTransferConfirmFragment target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_topbar = null;
    target.iv_profile_pic = null;
    target.tv_username = null;
    target.iv_send_with_info = null;
    target.ll_event_records = null;

    // Removing the listener stops the view from calling back into a fragment whose bindings have
    // been cleared.
    sendWithInfoView.setOnClickListener(null);
    sendWithInfoView = null;
  }
}
