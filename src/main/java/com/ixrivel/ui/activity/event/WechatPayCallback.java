package com.ixrivel.ui.activity.event;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.WechatToPayDataBean;
import com.ixrivel.network.BaseCallback;

class WechatPayCallback extends BaseCallback<WechatToPayDataBean> {
    final CreateEventOrderActivity activity;

    WechatPayCallback(CreateEventOrderActivity createeventorderactivity, BaseActivity baseactivity) {
        super(baseactivity);
        activity = createeventorderactivity;
    }

    @Override
    public void onAPISuccess(WechatToPayDataBean wechattopaydatabean)
    {
        // The button is re-enabled as soon as the pay data arrives, before the request is sent.
        activity.tv_next.setEnabled(true);
        // Each response field is copied one-to-one onto the request object, which is then handed
        // to wxApi.
        b.g.a.a.e.b_2 payRequest = new b.g.a.a.e.b_2();
        payRequest.c = wechattopaydatabean.getAppid();
        payRequest.d = wechattopaydatabean.getPartnerid();
        payRequest.e = wechattopaydatabean.getPrepayid();
        payRequest.h = wechattopaydatabean.getPackageX();
        payRequest.f = wechattopaydatabean.getNoncestr();
        payRequest.g = wechattopaydatabean.getTimestamp();
        payRequest.i = wechattopaydatabean.getSign();
        activity.wxApi.a(payRequest);
    }
}
