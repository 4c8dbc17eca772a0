package com.ixrivel.ui.activity.coupon;

import android.content.Context;
import com.ixrivel.network.BaseCallback;

/** A redeemed code adds a coupon: the input is cleared and the list loaded again. */
class ExchangeCouponCallback extends BaseCallback<Void> {
    final CouponActivity activity;

    ExchangeCouponCallback(CouponActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onAPISuccess(Void result) {
        activity.edt_input.setText("");
        if ("0".equals(activity.fromType)) {
            activity.loadCouponList();
        } else {
            activity.loadCouponUseList();
        }
    }
}
