/*
 * Debounced forwarder that hands its clicked view to CouponActivity.onViewClick, which
 * ConvertibilityClickListener also calls, so onViewClick branches on the view.
 */
package com.ixrivel.ui.activity.coupon;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NoUseClickListener extends DebouncingOnClickListener {
    final CouponActivity_ViewBinding binding;
    final CouponActivity activity;

    NoUseClickListener(CouponActivity_ViewBinding binding, CouponActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClick(view);
    }
}
