/*
 * On success, re-enables the pay button, stores the returned order string as payUrl and starts the
 * Alipay flow.
 */
package com.ixrivel.ui.activity;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.network.BaseCallback;

class PayTokenCallback extends BaseCallback<String> {

    final PayActivity activity;

    PayTokenCallback(PayActivity activity, BaseActivity baseActivity) {
        super(baseActivity);
        this.activity = activity;
    }

    @Override
    public void onAPISuccess(String payToken) {
        activity.tv_to_pay.setEnabled(true);
        // payUrl must be set before payWithAlipayThread is called, because PayRunnable reads
        // activity.payUrl when it runs.
        activity.payUrl = payToken;

        activity.payWithAlipayThread();

    }

}
