/*
 * Receives the result of creating an order. On success it records the order's handle id and flow
 * id, re-enables the submit button and continues to payment through onPayClick. On failure it runs
 * the base handling and re-enables the button.
 */
package com.ixrivel.ui.activity.hotel;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.TicketsOrderBean;
import com.ixrivel.network.BaseCallback;
import com.ixrivel.wxapi.WXPayEntryActivity;

class OrderCreateCallback extends BaseCallback<TicketsOrderBean> {
  final CreateHotelOrderActivity activity;

  OrderCreateCallback(CreateHotelOrderActivity activity, BaseActivity base) {
    super(base);
    this.activity = activity;
  }

  @Override
  public void onAPISuccess(TicketsOrderBean bean) {
    // Writes the id into the static payResult shared with WXPayEntryActivity, which
    // PayResultHandler later opens.
    WXPayEntryActivity.payResult.order_id = bean.getHandle_id();
                                    activity.tv_next.setEnabled(true);
                                    activity.orderId = bean.getHandle_id();
                                    activity.orderNo = bean.getFlow_id();

                                    activity.onPayClick();
  }

  @Override
  public void onAPIFailure(Throwable e) {
    super.onAPIFailure(e);
    activity.tv_next.setEnabled(true);
  }
}
