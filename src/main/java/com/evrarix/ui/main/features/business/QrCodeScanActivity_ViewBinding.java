/*
 * Fills QrCodeScanActivity's two bound view fields from the source view by id when constructed,
 * and clears them again in unbind.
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

public class QrCodeScanActivity_ViewBinding implements Unbinder {
  private QrCodeScanActivity target;

  @UiThread
  public QrCodeScanActivity_ViewBinding(QrCodeScanActivity target, View source) {
    this.target = target;

    target.zxing_barcode_scanner = Utils.b(source, R.id.zxing_barcode_scanner, "field 'zxing_barcode_scanner'", DecoratedBarcodeView.class);
    target.tv_input_qr_code = Utils.b(source, R.id.tv_input_qr_code, "field 'tv_input_qr_code'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QrCodeScanActivity target = this.target;
    // A second unbind throws because target is nulled on the first call, so bindings can be
    // cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zxing_barcode_scanner = null;
    target.tv_input_qr_code = null;
  }
}
