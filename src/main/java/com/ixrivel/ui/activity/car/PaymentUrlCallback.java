/*
 * On success it enables tv_next again and keeps the payment URL in the activity. It then opens
 * PayPalWebViewActivity with that URL as the "url" extra and closes the order screen. Errors fall
 * through to BaseCallback's own handling.
 */
package com.ixrivel.ui.activity.car;

import android.content.Intent;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.WechatToPayDataBean;
import com.ixrivel.network.BaseCallback;
import com.ixrivel.ui.activity.PayPalWebViewActivity;

class PaymentUrlCallback extends BaseCallback<WechatToPayDataBean> {
    final CreateCarOrderActivity activity;


    PaymentUrlCallback(CreateCarOrderActivity paramCreateCarOrderActivity, BaseActivity paramBaseActivity) {
        super(paramBaseActivity);
        this.activity = paramCreateCarOrderActivity;
    }

    @Override
    public void onAPISuccess(WechatToPayDataBean paramWechatToPayDataBean) {
        this.activity.tv_next.setEnabled(true);
        this.activity.payUrl = paramWechatToPayDataBean.getPayment_url();
        Intent localIntent = this.getBaseActivity().buildIntent(PayPalWebViewActivity.class, true);
        localIntent.putExtra("url", paramWechatToPayDataBean.getPayment_url());
        this.activity.startActivity(localIntent);
        // Finishing here means going back leaves out the order form.
        this.activity.finish();
    }
}
