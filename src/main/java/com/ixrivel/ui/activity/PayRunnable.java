/*
 * Runs the Alipay payment for the order string in payUrl and posts the resulting map to the
 * activity's mHandler, with requestCode as what. payV2 blocks until the payment flow ends, so this
 * must run off the main thread.
 */
package com.ixrivel.ui.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

class PayRunnable implements Runnable {

    final PayActivity activity;

    PayRunnable(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        PayTask alipay = new PayTask(activity);
        Map<String, String> result2 = alipay.payV2(activity.payUrl, true);

        Message msg = new Message();
        msg.what = activity.requestCode;
        msg.obj = result2;
        activity.mHandler.sendMessage(msg);

    }
}
