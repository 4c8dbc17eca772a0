/*
 * Turns an Alipay result map, delivered by message, into a launch of WXPayEntryActivity. The
 * "payCode" extra is "9000" for the success status and empty for any other, so one result screen
 * serves both outcomes.
 */
package com.ixrivel.ui.activity.hotel;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.ixrivel.utils.PayResult;
import com.ixrivel.wxapi.WXPayEntryActivity;

import java.util.Map;

class PayResultHandler extends Handler {
  final CreateHotelOrderActivity activity;

  PayResultHandler(CreateHotelOrderActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {
    // msg.obj must be the Map<String, String> from PayTask.payV2; any other object throws
    // ClassCastException here.
    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();

                    Intent PayEntryIntent = new Intent(activity, WXPayEntryActivity.class);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        PayEntryIntent.putExtra("payCode", "9000");
                    } else {
                        // 其他值就可以判断为支付失败
                        PayEntryIntent.putExtra("payCode", "");
                    }
                    activity.startActivity(PayEntryIntent);
  }
}
