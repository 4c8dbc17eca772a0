package com.ixrivel.ui.activity.car;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.WechatToPayDataBean;
import com.ixrivel.network.BaseCallback;

/**
 * Copies the pay fields of the response one by one onto a new request object, then passes that
 * request to the order screen's wxApi.
 */
class WechatPayCallback extends BaseCallback<WechatToPayDataBean> {
    final CreateCarOrderActivity activity;


    WechatPayCallback(CreateCarOrderActivity paramCreateCarOrderActivity, BaseActivity paramBaseActivity) {
        super(paramBaseActivity);
        this.activity = paramCreateCarOrderActivity;
    }

    @Override
    public void onAPISuccess(WechatToPayDataBean paramWechatToPayDataBean) {
        // The button is re-enabled before the hand-off. No screen is opened here, so the order
        // screen stays open.
        this.activity.tv_next.setEnabled(true);
        b.g.a.a.e.b_2 request = new b.g.a.a.e.b_2();
        request.c = paramWechatToPayDataBean.getAppid();
        request.d = paramWechatToPayDataBean.getPartnerid();
        request.e = paramWechatToPayDataBean.getPrepayid();
        request.h = paramWechatToPayDataBean.getPackageX();
        request.f = paramWechatToPayDataBean.getNoncestr();
        request.g = paramWechatToPayDataBean.getTimestamp();
        request.i = paramWechatToPayDataBean.getSign();
        this.activity.wxApi.a(request);
    }
}
