package com.ixrivel.ui.main.features.explore.details.coupon;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.response.ListCouponsResponse;

/**
 * The coupons of one public event, a page at a time.
 */
public interface CouponListContract {

    interface CouponListView {
        BaseActivity getBaseActivity();

        void onCouponsLoaded(ListCouponsResponse response);
    }

    interface CouponListPresenter {
        void fetchCoupons(int eventType, long eventId, int page, String pageSize);
    }
}
