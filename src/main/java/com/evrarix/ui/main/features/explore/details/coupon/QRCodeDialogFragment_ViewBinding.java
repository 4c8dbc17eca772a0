/*
 * Binds the QR dialog's two image views and two text views from its layout and sends clicks on the
 * close icon to onViewClicked. unbind clears those fields and removes the close listener.
 */
package com.evrarix.ui.main.features.explore.details.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.widget.CustomTextView;

public class QRCodeDialogFragment_ViewBinding implements Unbinder {
  private QRCodeDialogFragment target;

  private View closeView;

  @UiThread
  public QRCodeDialogFragment_ViewBinding(final QRCodeDialogFragment target, View source) {
    this.target = target;

    View view;
    target.iv_coupon_qr = Utils.findRequiredViewAsType(source, R.id.iv_coupon_qr, "field 'iv_coupon_qr'", ImageView.class);
    target.iv_coupon = Utils.findRequiredViewAsType(source, R.id.iv_coupon, "field 'iv_coupon'", ImageView.class);
    target.tv_coupon_name = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'tv_coupon_name'", CustomTextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", CustomTextView.class);
    // The dialog has no field for the close icon, so this binding holds the only reference to it,
    // for use in unbind.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeView = view;
    // Repeated taps in quick succession are dropped by ButterKnife's debouncing listener.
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
    QRCodeDialogFragment target = this.target;
    // A second unbind throws, since the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_coupon_qr = null;
    target.iv_coupon = null;
    target.tv_coupon_name = null;
    target.tv_desc = null;

    // Detaching the listener removes the reference from the close view back to the dialog.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
