/*
 * Connects the coupon details fragment to its inflated layout. The constructor looks up each view
 * by id, checks its type and stores it on the fragment, and it routes taps on the QR button to
 * qrCodeOnClick. unbind undoes all of this, and a binding can be unbound only once.
 */
package com.ixrivel.ui.main.features.explore.details.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.font.SourceSansTextView;
import com.ixrivel.view.topbar.BusinessTopBarView;

public class ExploreDetailsEventCouponDetailsFragment_ViewBinding implements Unbinder {
    private ExploreDetailsEventCouponDetailsFragment target;

    private View qrCodeView;

    @UiThread
    public ExploreDetailsEventCouponDetailsFragment_ViewBinding(final ExploreDetailsEventCouponDetailsFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type. The quoted text names the field in that error.
        target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
        target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
        target.iv_coupon = Utils.findRequiredViewAsType(source, R.id.iv_coupon, "field 'iv_coupon'", ImageView.class);
        target.tv_coupon_name = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'tv_coupon_name'", SourceSansTextView.class);
        target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", SourceSansTextView.class);
        target.tv_tnc = Utils.findRequiredViewAsType(source, R.id.tv_tnc, "field 'tv_tnc'", SourceSansTextView.class);
        // One lookup serves both the tv_qr_code field and the click handler. The description
        // string names both uses for the error message.
        View view = Utils.findRequiredView(source, R.id.tv_qr_code, "field 'tv_qr_code' and method 'qrCodeOnClick'");
        target.tv_qr_code = Utils.castView(view, R.id.tv_qr_code, "field 'tv_qr_code'", SourceSansTextView.class);
        // Kept here so unbind can still remove the listener after the fragment's field has been
        // nulled.
        qrCodeView = view;
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so a quick double tap does not run qrCodeOnClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.qrCodeOnClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ExploreDetailsEventCouponDetailsFragment target = this.target;
        // target is cleared on the first call, so a second unbind throws instead of nulling the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_root = null;
        target.view_topbar = null;
        target.iv_coupon = null;
        target.tv_coupon_name = null;
        target.tv_desc = null;
        target.tv_tnc = null;
        target.tv_qr_code = null;

        qrCodeView.setOnClickListener(null);
        qrCodeView = null;
    }
}
