/*
 * Each method starts one APIManager call and hands the result to the view only through a
 * BaseCallback bound to the view's activity. The presenter keeps no state besides the view. None
 * of the three calls waits on another, so they can run in any order.
 */
package com.ixrivel.ui.main.features.business;

import com.ixrivel.model.api.Coupon;
import com.ixrivel.model.api.EventInfo;
import com.ixrivel.network.APIException;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;

/**
 * Loads a scanned event coupon as it stands for the user who showed it, and its event, and
 * redeems it for that user.
 */
public class CouponDetailPresenter {
    private final CouponDetailContract.View view;

    public CouponDetailPresenter(CouponDetailContract.View view) {
        this.view = view;
    }

    public void loadCoupon(int couponId, String qrUserId) {
        APIManager.getInstance().getCouponDetail(new BaseCallback<Coupon>(view.getBaseActivity()) {
            @Override
            public void onAPISuccess(Coupon data) {
                view.showCoupon(data);
            }
        }, couponId, qrUserId);
    }

    public void loadEventInfo(int eventType, long eventId) {
        APIManager.getInstance().getEventDetail(new BaseCallback<EventInfo>(view.getBaseActivity()) {
            @Override
            public void onAPISuccess(EventInfo data) {
                view.showEventInfo(data);
            }
        }, String.valueOf(eventType), String.valueOf(eventId), null, false);
    }

    public void redeemCoupon(int couponId, String qrUserId) {
        APIManager.getInstance().redeemCoupon(new BaseCallback<Void>(view.getBaseActivity()) {
            @Override
            public void onAPISuccess(Void data) {
                view.showRedeemSuccess();
            }

            @Override
            public void onAPIFailure(Throwable throwable) {
                // Only failures of the redeem call reach the view. An APIException gives its
                // server-side error message; any other throwable gives its own message, which may
                // be null.
                view.showRedeemFailure(throwable instanceof APIException
                        ? ((APIException) throwable).getErrorMessage() : throwable.getMessage());
            }
        }, couponId, qrUserId);
    }
}
