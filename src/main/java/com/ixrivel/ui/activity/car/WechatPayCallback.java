/*
 * Turns the server's payment data into a WeChat SDK PayReq and sends it through the activity's
 * wxApi. Every field is copied across one for one from the response, with no check or change.
 * tv_next is enabled again before the request goes out.
 */
package com.ixrivel.ui.activity.car;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.WechatToPayDataBean;
import com.ixrivel.network.BaseCallback;

class WechatPayCallback extends BaseCallback<WechatToPayDataBean> {
    final CreateCarOrderActivity activity;


    WechatPayCallback(CreateCarOrderActivity paramCreateCarOrderActivity, BaseActivity paramBaseActivity) {
        super(paramBaseActivity);
        this.activity = paramCreateCarOrderActivity;
    }

    @Override
    public void onAPISuccess(WechatToPayDataBean paramWechatToPayDataBean) {
        this.activity.tv_next.setEnabled(true);
        // The values are sent as the server gave them; the SDK checks them against sign, so none
        // may be changed here.
        com.tencent.mm.opensdk.modelpay.PayReq request = new com.tencent.mm.opensdk.modelpay.PayReq();
        request.appId = paramWechatToPayDataBean.getAppid();
        request.partnerId = paramWechatToPayDataBean.getPartnerid();
        request.prepayId = paramWechatToPayDataBean.getPrepayid();
        request.packageValue = paramWechatToPayDataBean.getPackageX();
        request.nonceStr = paramWechatToPayDataBean.getNoncestr();
        request.timeStamp = paramWechatToPayDataBean.getTimestamp();
        request.sign = paramWechatToPayDataBean.getSign();
        this.activity.wxApi.sendReq(request);
    }
}
