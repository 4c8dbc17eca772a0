/*
 * Turns the Alipay result map posted by PayRunnable into a launch of WXPayEntryActivity, with a
 * payCode extra set to "9000" or to an empty string.
 */
package com.ixrivel.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.ixrivel.utils.PayResult;
import com.ixrivel.wxapi.WXPayEntryActivity;

import java.util.Map;

class PayResultHandler extends Handler {

    final PayActivity activity;

    PayResultHandler(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // msg.obj must be the Map returned by PayTask.payV2. msg.what is not checked, so every
        // message arriving here is treated as a pay result.
        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
        String resultStatus = payResult.getResultStatus();

        Intent intent = new Intent(activity, WXPayEntryActivity.class);
        // TextUtils.equals handles null, so a missing status falls into the empty payCode branch.
        if (TextUtils.equals(resultStatus, "9000")) {
            intent.putExtra("payCode", "9000");
        } else {
            intent.putExtra("payCode", "");
        }
        activity.startActivity(intent);
    }
}
