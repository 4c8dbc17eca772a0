package com.ixrivel.ui.activity.coupon;

import com.ixrivel.model.api.CouponBean;
import com.ixrivel.model.event.CouponEvent;
import com.ixrivel.ui.adapter.CouponAdapter;

import org.greenrobot.eventbus.EventBus;

/**
 * When the list was opened to pay an order, tapping a coupon that applies to it hands it back
 * (CouponEvent) and closes the list; in the plain list a tap does nothing.
 */
class CouponItemListener implements CouponAdapter.OnCouponClickListener {
    final CouponActivity activity;

    CouponItemListener(CouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCouponClick(int position) {
        if ("0".equals(activity.fromType)) {
            return;
        }
        CouponBean coupon = activity.coupons.get(position);
        if (coupon.getIs_apply() != 1) {
            return;
        }
        CouponEvent event = new CouponEvent();
        event.useful_nums = activity.usefulNums;
        event.mCouponBean = coupon;
        EventBus.getDefault().post(event);
        activity.finish();
    }
}
