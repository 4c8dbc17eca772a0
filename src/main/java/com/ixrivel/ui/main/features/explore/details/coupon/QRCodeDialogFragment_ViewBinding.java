/*
 * Connects the QR dialog to its layout. The constructor stores the QR image, coupon image, name
 * and description views on the dialog and routes taps on the close view to onViewClicked. unbind
 * nulls those fields and removes that listener.
 */
package com.ixrivel.ui.main.features.explore.details.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.font.SourceSansTextView;

public class QRCodeDialogFragment_ViewBinding implements Unbinder {
    private QRCodeDialogFragment target;

    private View closeView;

    @UiThread
    public QRCodeDialogFragment_ViewBinding(final QRCodeDialogFragment target, View source) {
        this.target = target;

        target.iv_coupon_qr = Utils.findRequiredViewAsType(source, R.id.iv_coupon_qr, "field 'iv_coupon_qr'", ImageView.class);
        target.iv_coupon = Utils.findRequiredViewAsType(source, R.id.iv_coupon, "field 'iv_coupon'", ImageView.class);
        target.tv_coupon_name = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'tv_coupon_name'", SourceSansTextView.class);
        target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", SourceSansTextView.class);
        // The close view has no field on the dialog. It is held only here, so unbind can clear its
        // listener.
        View view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        closeView = view;
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so a fast double tap does not call dismiss twice.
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
        // target is cleared on the first call, so calling unbind again on the same binding throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_coupon_qr = null;
        target.iv_coupon = null;
        target.tv_coupon_name = null;
        target.tv_desc = null;

        closeView.setOnClickListener(null);
        closeView = null;
    }
}
