/*
 * Turns the server's WeChat prepay data into a WeChat PayReq and sends it through the activity's
 * wxApi, after re-enabling the next button.
 */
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
        activity.tv_next.setEnabled(true);
        // Each field is copied one to one from the response; packageValue comes from getPackageX.
        com.tencent.mm.opensdk.modelpay.PayReq payRequest = new com.tencent.mm.opensdk.modelpay.PayReq();
        payRequest.appId = wechattopaydatabean.getAppid();
        payRequest.partnerId = wechattopaydatabean.getPartnerid();
        payRequest.prepayId = wechattopaydatabean.getPrepayid();
        payRequest.packageValue = wechattopaydatabean.getPackageX();
        payRequest.nonceStr = wechattopaydatabean.getNoncestr();
        payRequest.timeStamp = wechattopaydatabean.getTimestamp();
        payRequest.sign = wechattopaydatabean.getSign();
        // This class never sees the payment outcome, because sendReq only passes the request to
        // WeChat.
        activity.wxApi.sendReq(payRequest);
    }
}
