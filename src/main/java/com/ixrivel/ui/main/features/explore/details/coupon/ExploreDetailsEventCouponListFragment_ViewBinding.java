/*
 * Connects the coupon list fragment to its layout by finding the top bar and the recycler view by
 * id and storing them on the fragment. unbind nulls both fields, and the fragment's
 * onCouponsLoaded relies on that null to tell that its view is gone.
 */
package com.ixrivel.ui.main.features.explore.details.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.topbar.BusinessTopBarView;

public class ExploreDetailsEventCouponListFragment_ViewBinding implements Unbinder {
    private ExploreDetailsEventCouponListFragment target;

    @UiThread
    public ExploreDetailsEventCouponListFragment_ViewBinding(ExploreDetailsEventCouponListFragment target, View source) {
        this.target = target;

        target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
        target.rv_coupon_list = Utils.findRequiredViewAsType(source, R.id.rv_coupon_list, "field 'rv_coupon_list'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExploreDetailsEventCouponListFragment target = this.target;
        // A binding unbinds only once. target is cleared on the first call, so a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view_topbar = null;
        target.rv_coupon_list = null;
    }
}
