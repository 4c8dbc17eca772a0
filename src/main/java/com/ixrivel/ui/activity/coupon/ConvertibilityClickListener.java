/*
 * Debounced forwarder for CouponActivity clicks, where the ButterKnife base drops quick repeat
 * taps.
 */
package com.ixrivel.ui.activity.coupon;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConvertibilityClickListener extends DebouncingOnClickListener {
    final CouponActivity_ViewBinding binding;
    final CouponActivity activity;

    ConvertibilityClickListener(CouponActivity_ViewBinding binding, CouponActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The view is passed on because NoUseClickListener also calls onViewClick, which must tell
        // the two apart.
        activity.onViewClick(view);
    }
}
