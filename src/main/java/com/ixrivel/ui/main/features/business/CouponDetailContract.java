package com.ixrivel.ui.main.features.business;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.Coupon;
import com.ixrivel.model.api.EventInfo;

/**
 * A scanned event coupon at the counter: the screen (BusinessCouponDetailFragment) and what
 * CouponDetailPresenter reports to it.
 */
public interface CouponDetailContract {

    interface View {
        BaseActivity getBaseActivity();

        void showCoupon(Coupon coupon);

        void showEventInfo(EventInfo eventInfo);

        void showRedeemSuccess();

        /** message: why the coupon can't be redeemed. */
        void showRedeemFailure(String message);
    }
}
