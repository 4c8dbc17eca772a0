/*
 * Requests one page of an event's coupons through APIManager and hands the response unchanged to
 * the view.
 */
package com.ixrivel.ui.main.features.explore.details.coupon;

import com.ixrivel.model.api.response.ListCouponsResponse;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;

public class CouponListPresenterImpl implements CouponListContract.CouponListPresenter {

    private final CouponListContract.CouponListView view;

    public CouponListPresenterImpl(CouponListContract.CouponListView view) {
        this.view = view;
    }

    @Override
    public void fetchCoupons(int eventType, long eventId, int page, String pageSize) {
        // Event type and id go out as text; for example, 3 and 42 become "3" and "42". Page and
        // pageSize are passed through, so the caller keeps track of which page comes next.
        APIManager.getInstance().listCoupons(new BaseCallback<ListCouponsResponse>(view.getBaseActivity()) {
            @Override
            public void onAPISuccess(ListCouponsResponse response) {
                view.onCouponsLoaded(response);
            }
        }, String.valueOf(eventType), String.valueOf(eventId), page, pageSize);
    }
}
