/*
 * Turns the Alipay result map posted by AlipayRunnable into a launch of WXPayEntryActivity. The
 * payCode extra is "9000" when the result status equals "9000" and is empty otherwise.
 */
package com.ixrivel.ui.activity.event;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.ixrivel.utils.PayResult;
import com.ixrivel.wxapi.WXPayEntryActivity;

import java.util.Map;

class PayResultHandler extends Handler {
    final CreateEventOrderActivity activity;

    PayResultHandler(CreateEventOrderActivity createeventorderactivity) {
        // The no-argument Handler constructor binds to the Looper of the thread that creates it,
        // so this handler must be built on the main thread.
        super();
        activity = createeventorderactivity;
    }

    @Override
    public void handleMessage(Message message)
    {
        String s = (new PayResult((Map)message.obj)).getResultStatus();
        Intent intent = new Intent(activity, WXPayEntryActivity.class);
        if(TextUtils.equals(s, "9000"))
        {
            intent.putExtra("payCode", "9000");
        } else
        {
            intent.putExtra("payCode", "");
        }
        activity.startActivity(intent);
    }
}
