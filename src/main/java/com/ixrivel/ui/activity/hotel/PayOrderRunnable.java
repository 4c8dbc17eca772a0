/*
 * Runs one Alipay payment with the order string held in activity.payChannel. It hands the
 * resulting map to activity.mHandler as a Message.
 */
package com.ixrivel.ui.activity.hotel;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

class PayOrderRunnable implements Runnable {
  final CreateHotelOrderActivity activity;

  PayOrderRunnable(CreateHotelOrderActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    // 构造PayTask 对象
                        PayTask alipay = new PayTask(activity);
                        // 调用支付接口，获取支付结果
                        Map<String, String> result = alipay.payV2(activity.payChannel, true);

                        // msg.what carries activity.requestCode, and the result map travels as
                        // msg.obj, which PayResultHandler casts back to a Map.
                        Message msg = new Message();
                        msg.what = activity.requestCode;
                        msg.obj = result;
                        activity.mHandler.sendMessage(msg);
  }
}
