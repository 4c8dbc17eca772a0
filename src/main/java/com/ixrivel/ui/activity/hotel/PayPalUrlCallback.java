/*
 * On success it re-enables the submit button, keeps the returned payment URL in paypalUrl and
 * opens PayPalWebViewActivity on that URL. It then finishes the order screen, so back navigation
 * does not return to it.
 */
package com.ixrivel.ui.activity.hotel;

import android.content.Intent;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.WechatToPayDataBean;
import com.ixrivel.network.BaseCallback;
import com.ixrivel.ui.activity.PayPalWebViewActivity;

class PayPalUrlCallback extends BaseCallback<WechatToPayDataBean> {
  final CreateHotelOrderActivity activity;

  PayPalUrlCallback(CreateHotelOrderActivity activity, BaseActivity base) {
    super(base);
    this.activity = activity;
  }

  @Override
  public void onAPISuccess(WechatToPayDataBean bean) {
    activity.tv_next.setEnabled(true);
                            activity.paypalUrl=bean.getPayment_url();
                            // The intent comes from the base activity's createIntent helper, and
                            // the URL also goes in as the "url" extra.
                            Intent it = getBaseActivity().createIntent(PayPalWebViewActivity.class, true);
                            it.putExtra("url", bean.getPayment_url());
                            activity.startActivity(it);
                            activity.finish();
  }
}
