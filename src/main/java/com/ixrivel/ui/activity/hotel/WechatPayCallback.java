/*
 * Turns the payment parameters returned by the server into a WeChat PayReq and sends it through
 * activity.wxApi. It re-enables the submit button first.
 */
package com.ixrivel.ui.activity.hotel;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.WechatToPayDataBean;
import com.ixrivel.network.BaseCallback;

class WechatPayCallback extends BaseCallback<WechatToPayDataBean> {
  final CreateHotelOrderActivity activity;

  WechatPayCallback(CreateHotelOrderActivity activity, BaseActivity base) {
    super(base);
    this.activity = activity;
  }

  @Override
  public void onAPISuccess(WechatToPayDataBean bean) {
    activity.tv_next.setEnabled(true);
                            // Each field is copied unchanged from the bean into the request.
                            com.tencent.mm.opensdk.modelpay.PayReq req = new com.tencent.mm.opensdk.modelpay.PayReq();
                            req.appId = bean.getAppid();
                            req.partnerId = bean.getPartnerid();
                            req.prepayId = bean.getPrepayid();
                            req.packageValue = bean.getPackageX();
                            req.nonceStr = bean.getNoncestr();
                            req.timeStamp = bean.getTimestamp();
                            req.sign = bean.getSign();
                            activity.wxApi.sendReq(req);
  }
}
