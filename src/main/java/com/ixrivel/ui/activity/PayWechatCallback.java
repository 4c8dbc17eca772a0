/*
 * Turns the server's WeChat payment data into a PayReq and sends it through the activity's WeChat
 * API.
 */
package com.ixrivel.ui.activity;

import com.tencent.mm.opensdk.modelpay.PayReq;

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
    // The pay button is enabled again as soon as the payment data arrives.
    activity.tv_to_pay.setEnabled(true);
    PayReq payReq = new PayReq();
    //参数有appid, nonceStr, packageValue, partnerId, prepayId, timeStamp, sign
    payReq.appId = data.getAppid();
    payReq.partnerId = data.getPartnerid();
    payReq.prepayId = data.getPrepayid();
    payReq.packageValue = data.getPackageX();
    payReq.nonceStr = data.getNoncestr();
    payReq.timeStamp = data.getTimestamp();
    // All seven values are copied unchanged from the server response, including the signature.
    payReq.sign = data.getSign();
    activity.wxApi.sendReq(payReq);
  }
}
