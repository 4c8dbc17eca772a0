/*
 * Handles the response that creates a ticket order, and re-enables the next button on both success
 * and failure. On success it saves the handle id as the order id and the flow id as the pay token.
 * It then either opens the result page directly or starts payment.
 */
package com.ixrivel.ui.activity.event;

import android.content.Intent;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.TicketsOrderBean;
import com.ixrivel.network.BaseCallback;
import com.ixrivel.wxapi.WXPayEntryActivity;

class TicketsOrderCallback extends BaseCallback<TicketsOrderBean> {
    final CreateEventOrderActivity activity;

    TicketsOrderCallback(CreateEventOrderActivity createeventorderactivity, BaseActivity baseactivity) {
        super(baseactivity);
        activity = createeventorderactivity;
    }

    @Override
    public void onAPIFailure(Throwable throwable)
    {
        super.onAPIFailure(throwable);
        activity.tv_next.setEnabled(true);
    }

    @Override
    public void onAPISuccess(TicketsOrderBean ticketsorderbean)
    {
        // payResult is a static field on WXPayEntryActivity, so the order id is set there before
        // either path can open that page.
        WXPayEntryActivity.payResult.order_id = ticketsorderbean.getHandle_id();
        activity.tv_next.setEnabled(true);
        activity.orderSn = ticketsorderbean.getHandle_id();
        activity.payToken = ticketsorderbean.getFlow_id();
        // The amount is compared as a float against exactly zero, and only then is payment skipped
        // with payCode "9000".
        if(ticketsorderbean.getAmount().floatValue() == 0.0F)
        {
            // Free orders skip payment and go straight to the success page
            Intent intent = new Intent(activity, WXPayEntryActivity.class);
            intent.putExtra("payCode", "9000");
            activity.startActivity(intent);
            return;
        } else
        {
            activity.startPay();
            return;
        }
    }
}
