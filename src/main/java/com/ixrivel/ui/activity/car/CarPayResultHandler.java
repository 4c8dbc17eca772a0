/*
 * Receives a payment result map, reduces it to its resultStatus, and opens WXPayEntryActivity with
 * a payCode extra carrying that outcome.
 */
package com.ixrivel.ui.activity.car;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.ixrivel.utils.PayResult;
import com.ixrivel.wxapi.WXPayEntryActivity;

import java.util.Map;

class CarPayResultHandler extends Handler {
    final CreateCarOrderActivity activity;

    CarPayResultHandler(CreateCarOrderActivity createCarOrderActivity) {
        activity = createCarOrderActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        // msg.obj must be a Map, because any other object fails the cast here.
        String resultStatus = (new PayResult((Map) msg.obj)).getResultStatus();
        Intent intent = new Intent(activity, WXPayEntryActivity.class);
        // Only a status of exactly "9000" is forwarded. Every other status, including null,
        // becomes an empty payCode.
        if (TextUtils.equals(resultStatus, "9000")) {
            intent.putExtra("payCode", "9000");
        } else {
            intent.putExtra("payCode", "");
        }
        activity.startActivity(intent);
    }
}
