/*
 * Runs the Alipay payment for the activity's stored order string on a worker thread, then hands
 * the result map back through the activity's mHandler.
 */
package com.ixrivel.ui.activity.car;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

class AlipaySdkRunnable implements Runnable {
    final CreateCarOrderActivity activity;

    AlipaySdkRunnable(CreateCarOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // 构造PayTask 对象
        PayTask alipay = new PayTask(activity);
        // 调用支付接口，获取支付结果
        Map<String, String> result = alipay.payV2(activity.alipayOrderInfo, true);
        // The result map goes back as a Message whose what is alipayFlag, so the handler can tell
        // this message apart from others.
        Message msg = new Message();
        msg.what = activity.alipayFlag;
        msg.obj = result;
        activity.mHandler.sendMessage(msg);
    }
}
