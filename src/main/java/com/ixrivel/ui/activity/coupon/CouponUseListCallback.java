/*
 * Handles the coupon list for an order being paid. It stores the coupons, recounts usefulNums,
 * which CouponItemListener returns in its CouponEvent, and marks the chosen coupon before
 * refreshing.
 */
package com.ixrivel.ui.activity.coupon;

import android.view.View;

import android.content.Context;
import com.ixrivel.model.api.CouponBean;
import com.ixrivel.network.BaseCallback;

import java.util.ArrayList;

/**
 * Shows the coupons for an order being paid, counts those that apply to it and marks the one
 * already chosen (coupon_id).
 */
class CouponUseListCallback extends BaseCallback<ArrayList<CouponBean>> {
    final CouponActivity activity;

    CouponUseListCallback(CouponActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onAPISuccess(ArrayList<CouponBean> list) {
        activity.coupons = list != null ? list : new ArrayList<CouponBean>();
        // The count is reset on each response, so a reload after a redeem does not add to the old
        // total.
        activity.usefulNums = 0;
        for (CouponBean coupon : activity.coupons) {
            if (coupon.getIs_apply() == 1) {
                activity.usefulNums++;
            }
            // Only coupons whose id equals couponId are marked. A null id is never marked, and
            // every other coupon is cleared.
            coupon.isSelect = coupon.getId() != null && coupon.getId().equals(activity.couponId);
        }
        activity.couponAdapter.setData(activity.coupons);
        activity.ll_nodata.setVisibility(activity.coupons.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
