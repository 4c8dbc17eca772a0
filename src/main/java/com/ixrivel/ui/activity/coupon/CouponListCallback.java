/*
 * Handles the plain coupon list response: it stores the coupons on CouponActivity, hands them to
 * the adapter and switches the empty view.
 */
package com.ixrivel.ui.activity.coupon;

import android.view.View;

import android.content.Context;
import com.ixrivel.model.api.CouponBean;
import com.ixrivel.network.BaseCallback;

import java.util.ArrayList;

/** Shows the user's coupons, or the empty view when there are none. */
class CouponListCallback extends BaseCallback<ArrayList<CouponBean>> {
    final CouponActivity activity;

    CouponListCallback(CouponActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onAPISuccess(ArrayList<CouponBean> list) {
        // A null response becomes an empty list, so coupons is never null after this and the empty
        // view shows.
        activity.coupons = list != null ? list : new ArrayList<CouponBean>();
        activity.couponAdapter.setData(activity.coupons);
        activity.ll_nodata.setVisibility(activity.coupons.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
