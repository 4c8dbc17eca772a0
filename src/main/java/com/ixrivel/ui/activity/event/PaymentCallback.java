/*
 * Handles a successful payment request: re-enables the next button, saves the payment URL on the
 * activity, opens it in PayPalWebViewActivity and finishes the order screen.
 */
package com.ixrivel.ui.activity.event;

import android.content.Intent;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.WechatToPayDataBean;
import com.ixrivel.network.BaseCallback;
import com.ixrivel.ui.activity.PayPalWebViewActivity;

/**
 * Opens the returned payment page and closes the order screen.
 */
class PaymentCallback extends BaseCallback<WechatToPayDataBean> {
    final CreateEventOrderActivity activity;

    /**
     * owner receives the results, while the base activity goes to BaseCallback and later supplies
     * createIntent.
     */
    PaymentCallback(CreateEventOrderActivity owner, BaseActivity activity) {
        super(activity);
        this.activity = owner;
    }

    @Override
    public void onAPISuccess(WechatToPayDataBean result) {
        activity.tv_next.setEnabled(true);
        activity.payUrl = result.getPayment_url();
        // navigate with paypal data
        Intent intent = getBaseActivity().createIntent(PayPalWebViewActivity.class, true);
        intent.putExtra("url", result.getPayment_url());
        activity.startActivity(intent);
        // Finishing takes the order screen off the back stack, so back from the payment page does
        // not return to it.
        activity.finish();
    }
}
