/*
 * Binds the scan fragment's barcode scanner view and manual-entry text by id in the constructor,
 * and nulls both fields in unbind(), which may run only once.
 */
package com.evrarix.ui.main.features.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.evrarix.R;
import com.evrarix.view.widget.CustomTextView;

public class BusinessScanQRCodeFragment_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind; a null value makes a later unbind() throw.
   */
  private BusinessScanQRCodeFragment target;

  @UiThread
  public BusinessScanQRCodeFragment_ViewBinding(BusinessScanQRCodeFragment target, View source) {
    this.target = target;

    // The scanner view must be a DecoratedBarcodeView in the layout, or the lookup throws with the
    // field name in its message.
    target.zxing_barcode_scanner = Utils.findRequiredViewAsType(source, R.id.zxing_barcode_scanner, "field 'zxing_barcode_scanner'", DecoratedBarcodeView.class);
    target.tv_input_qr_code = Utils.findRequiredViewAsType(source, R.id.tv_input_qr_code, "field 'tv_input_qr_code'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessScanQRCodeFragment target = this.target;
    // The fragment's onDestroyView calls this without a null check, so each bind must be matched
    // by exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zxing_barcode_scanner = null;
    target.tv_input_qr_code = null;
  }
}
