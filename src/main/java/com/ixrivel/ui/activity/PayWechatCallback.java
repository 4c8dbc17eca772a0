package com.ixrivel.ui.activity;

import b.g.a.a.e.b_2;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.WechatToPayDataBean;
import com.ixrivel.network.BaseCallback;

class PayWechatCallback extends BaseCallback<WechatToPayDataBean> {
  final PayActivity activity;

  PayWechatCallback(PayActivity activity, BaseActivity baseActivity) {
    super(baseActivity);
    this.activity = activity;
  }

  @Override
  public void onAPISuccess(WechatToPayDataBean data) {
    // The pay button is enabled again as soon as the order data arrives.
    activity.tv_to_pay.setEnabled(true);
    // Every request field is copied from the server response without change.
    b_2 payReq = new b_2();
    //参数有appid, nonceStr, packageValue, partnerId, prepayId, timeStamp, sign
    payReq.c = data.getAppid();
    payReq.d = data.getPartnerid();
    payReq.e = data.getPrepayid();
    payReq.h = data.getPackageX();
    payReq.f = data.getNoncestr();
    payReq.g = data.getTimestamp();
    payReq.i = data.getSign();
    activity.wxApi.a(payReq);
  }
}
