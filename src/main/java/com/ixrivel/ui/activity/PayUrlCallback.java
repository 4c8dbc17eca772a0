/*
 * On success, re-enables the pay button, keeps the returned payment URL on the activity and opens
 * that URL in PayPalWebViewActivity. The intent is built through the base activity's createIntent
 * helper, and the URL is passed as the "url" extra.
 */
package com.ixrivel.ui.activity;

import android.content.Intent;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.WechatToPayDataBean;
import com.ixrivel.network.BaseCallback;

class PayUrlCallback extends BaseCallback<WechatToPayDataBean> {

    final PayActivity activity;

    PayUrlCallback(PayActivity activity, BaseActivity baseActivity) {
        super(baseActivity);
        this.activity = activity;
    }

    @Override
    public void onAPISuccess(WechatToPayDataBean wechatToPayDataBean) {
        activity.tv_to_pay.setEnabled(true);

        activity.paypalUrl = wechatToPayDataBean.getPayment_url();

        Intent intent = getBaseActivity().createIntent(PayPalWebViewActivity.class, true);
        intent.putExtra("url", wechatToPayDataBean.getPayment_url());
        activity.startActivity(intent);

    }
}
