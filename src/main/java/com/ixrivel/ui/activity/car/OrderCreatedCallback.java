/*
 * Handles the create-order response. On success it records the order's handle and flow ids, then
 * starts payment through the activity's pay method. tv_next is enabled again on success and on
 * failure.
 */
package com.ixrivel.ui.activity.car;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.TicketsOrderBean;
import com.ixrivel.network.BaseCallback;
import com.ixrivel.wxapi.WXPayEntryActivity;

class OrderCreatedCallback extends BaseCallback<TicketsOrderBean> {
    final CreateCarOrderActivity activity;

    OrderCreatedCallback(CreateCarOrderActivity paramCreateCarOrderActivity, BaseActivity paramBaseActivity) {
        super(paramBaseActivity);
        this.activity = paramCreateCarOrderActivity;
    }

    @Override
    public void onAPISuccess(TicketsOrderBean paramTicketsOrderBean) {
        // Written before pay() runs, so the static payResult already holds this order's id when
        // payment begins.
        WXPayEntryActivity.payResult.order_id = paramTicketsOrderBean.getHandle_id();
        // Enabled on both paths so the button never stays disabled after a request ends.
        this.activity.tv_next.setEnabled(true);
        this.activity.orderId = paramTicketsOrderBean.getHandle_id();
        this.activity.orderNumber = paramTicketsOrderBean.getFlow_id();
        this.activity.pay();
    }

    @Override
    public void onAPIFailure(Throwable paramThrowable) {
        // The base class handles the error before the button is enabled again.
        super.onAPIFailure(paramThrowable);
        this.activity.tv_next.setEnabled(true);
    }
}
