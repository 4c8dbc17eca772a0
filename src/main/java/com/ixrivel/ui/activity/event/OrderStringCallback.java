/*
 * Receives the order string and re-enables the next button. It stores the string as
 * alipayOrderInfo before calling payByAlipay, because AlipayRunnable reads that field to start the
 * payment.
 */
package com.ixrivel.ui.activity.event;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.network.BaseCallback;

class OrderStringCallback extends BaseCallback<String> {
    final CreateEventOrderActivity activity;

    OrderStringCallback(CreateEventOrderActivity createeventorderactivity, BaseActivity baseactivity) {
        super(baseactivity);
        activity = createeventorderactivity;
    }

    @Override
    public void onAPISuccess(String s)
    {
        activity.tv_next.setEnabled(true);
        activity.alipayOrderInfo = s;
        activity.payByAlipay();
    }
}
