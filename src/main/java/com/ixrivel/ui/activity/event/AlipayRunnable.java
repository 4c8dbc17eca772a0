/*
 * Runs the Alipay PayTask on the activity's stored order string, then hands the result map to the
 * activity's handler as a message whose what field is the activity's requestCode.
 */
package com.ixrivel.ui.activity.event;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

class AlipayRunnable implements Runnable {
    final CreateEventOrderActivity activity;

    AlipayRunnable(CreateEventOrderActivity createeventorderactivity) {
        activity = createeventorderactivity;
    }

    @Override
    public void run()
    {
        Map map = (new PayTask(activity)).payV2(activity.alipayOrderInfo, true);
        Message message = new Message();
        message.what = activity.requestCode;
        message.obj = map;
        activity.mHandler.sendMessage(message);
    }
}
