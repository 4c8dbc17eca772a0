/*
 * Receives the order string returned by the Alipay pay-data request, stores it on the activity and
 * starts the SDK payment on a worker thread.
 */
package com.ixrivel.ui.activity.car;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.network.BaseCallback;

class AlipayPayCallback extends BaseCallback<String> {
    final CreateCarOrderActivity activity;

    AlipayPayCallback(CreateCarOrderActivity activity, BaseActivity activity1) {
        super(activity1);
        this.activity = activity;
    }

    @Override
    public void onAPISuccess(String data) {
        activity.tv_next.setEnabled(true);
        // Stored before startAlipaySdk because AlipaySdkRunnable reads it from the activity, and
        // pay() reuses it later to skip a second request.
        activity.alipayOrderInfo = data;
        activity.startAlipaySdk();
    }
}
