/*
 * Binds the QR dialog's four views into MoreMyTicketsDetailQRCodeDialogFragment and routes clicks
 * on iv_close to its onViewClicked. Missing or wrongly typed views make the constructor throw
 * through Utils. unbind clears both the fields and the click listener, and a second unbind throws.
 */
package com.ixrivel.ui.main.features.more.ticket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.font.SourceSansTextView;

public class MoreMyTicketsDetailQRCodeDialogFragment_ViewBinding implements Unbinder {
  private MoreMyTicketsDetailQRCodeDialogFragment target;

  /**
   * Kept so that unbind can detach the listener from the same view.
   */
  private View closeView;

  @UiThread
  public MoreMyTicketsDetailQRCodeDialogFragment_ViewBinding(
      final MoreMyTicketsDetailQRCodeDialogFragment target, View source) {
    this.target = target;

    View view;
    target.iv_coupon_qr = Utils.findRequiredViewAsType(source, R.id.iv_coupon_qr, "field 'iv_coupon_qr'", ImageView.class);
    target.tv_ticket_name = Utils.findRequiredViewAsType(source, R.id.tv_ticket_name, "field 'tv_ticket_name'", SourceSansTextView.class);
    target.tv_ticket_price = Utils.findRequiredViewAsType(source, R.id.tv_ticket_price, "field 'tv_ticket_price'", SourceSansTextView.class);
    target.tv_ticket_user_info_name = Utils.findRequiredViewAsType(source, R.id.tv_ticket_user_info_name, "field 'tv_ticket_user_info_name'", SourceSansTextView.class);
    // Throws if the layout has no iv_close; the message names the method that needs it.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeView = view;
    // The debouncing listener drops a repeated click that comes right after a handled one, so a
    // fast double tap dismisses only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreMyTicketsDetailQRCodeDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind throw instead of running twice.
    this.target = null;

    target.iv_coupon_qr = null;
    target.tv_ticket_name = null;
    target.tv_ticket_price = null;
    target.tv_ticket_user_info_name = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
