/*
 * Connects BusinessScanQRCodeFragment's scanner view and manual-entry text to an inflated layout,
 * and nulls both again on unbind.
 */
package com.ixrivel.ui.main.features.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.ixrivel.R;
import com.ixrivel.view.font.SourceSansTextView;

import butterknife.internal.Utils;

public class BusinessScanQRCodeFragment_ViewBinding implements Unbinder {
    private BusinessScanQRCodeFragment target;

    @UiThread
    public BusinessScanQRCodeFragment_ViewBinding(BusinessScanQRCodeFragment target, View source) {
        this.target = target;

        // Each lookup fails at bind time if the id is absent from the layout or the view is not
        // the expected type, and the error names the field.
        target.zxing_barcode_scanner = Utils.findRequiredViewAsType(source, R.id.zxing_barcode_scanner, "field 'zxing_barcode_scanner'", DecoratedBarcodeView.class);
        target.tv_input_qr_code = Utils.findRequiredViewAsType(source, R.id.tv_input_qr_code, "field 'tv_input_qr_code'", SourceSansTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BusinessScanQRCodeFragment target = this.target;
        // A second unbind throws because the first call already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.zxing_barcode_scanner = null;
        target.tv_input_qr_code = null;
    }
}
