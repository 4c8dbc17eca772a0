package com.ixrivel.ui.activity.hotel;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.WechatToPayDataBean;
import com.ixrivel.network.BaseCallback;

/**
 * Builds a request from the server's payment data and hands it to wxApi.
 */
class WechatPayCallback extends BaseCallback<WechatToPayDataBean> {
  final CreateHotelOrderActivity activity;

  WechatPayCallback(CreateHotelOrderActivity activity, BaseActivity base) {
    super(base);
    this.activity = activity;
  }

  @Override
  public void onAPISuccess(WechatToPayDataBean bean) {
    // Re-enabled before the request is sent, so submit stays usable afterwards.
    activity.tv_next.setEnabled(true);
                            b.g.a.a.e.b_2 req = new b.g.a.a.e.b_2();
                            // Every value is copied unchanged from the server response, including
                            // the sign.
                            req.c = bean.getAppid();
                            req.d = bean.getPartnerid();
                            req.e = bean.getPrepayid();
                            req.h = bean.getPackageX();
                            req.f = bean.getNoncestr();
                            req.g = bean.getTimestamp();
                            req.i = bean.getSign();
                            activity.wxApi.a(req);
  }
}
