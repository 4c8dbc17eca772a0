/*
 * Receives the Alipay order string and stores it in payChannel, which PayOrderRunnable passes to
 * payV2. It then re-enables the submit button and starts the asynchronous Alipay payment.
 */
package com.ixrivel.ui.activity.hotel;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.network.BaseCallback;

class PayStringCallback extends BaseCallback<String> {
  final CreateHotelOrderActivity activity;

  PayStringCallback(CreateHotelOrderActivity activity, BaseActivity base) {
    super(base);
    this.activity = activity;
  }

  @Override
  public void onAPISuccess(String orderInfo) {
    activity.tv_next.setEnabled(true);
                            activity.payChannel = orderInfo;
                            activity.payWithAlipayAsync();
  }
}
