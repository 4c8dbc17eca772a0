/*
 * Lets the user pick WeChat Pay, Alipay or PayPal for an order and start payment. onCreate reads
 * price, order id, flow id and currency from the launching intent, shows the price with its
 * currency symbol and creates the WeChat API object. onBindClick records the chosen method in
 * payType and swaps the selection icons. The pay button dispatches on payType to APIManager
 * requests that report to callback objects, to a background thread, or to the PayPal web page. A
 * FinishEvent closes the screen.
 */
package com.ixrivel.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.session.AppPreferences;
import com.ixrivel.model.event.FinishEvent;
import com.ixrivel.network.APIManager;
import com.ixrivel.ui.view.BusinessTopBarView;
import com.ixrivel.utils.PriceFormatter;
import com.ixrivel.wxapi.WXPayEntryActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 支付界面
 */

public class PayActivity extends BaseActivity {
    BusinessTopBarView view_topbar_business;
    ImageView iv_wechar_icon;
    ImageView iv_ali_icon;
    ImageView iv_paypal_icon;
    TextView tv_price;
    TextView tv_to_pay;
    LinearLayout ll_wechar_pay;
    LinearLayout ll_ali_pay;
    LinearLayout ll_paypal_pay;
    private String price;
    private String orderId;
    private String flowId;
    private String currency;
    /**
     * Starts at 3, so PayPal is used if the user taps pay without choosing. The switch below sets
     * 1 for WeChat and 2 for Alipay.
     */
    private int payType = 3;
    /**
     * Both URLs start empty; the pay branches test their contents to choose a route.
     */
    String payUrl = "";
    String paypalUrl = "";
    int requestCode = 1234;

    /**
     * 微信支付api
     */
    com.tencent.mm.opensdk.openapi.IWXAPI wxApi;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frag_event_pay_business);
        ButterKnife.bind(this);

        // Sets a flag on a static object shared with WXPayEntryActivity before any payment starts.
        WXPayEntryActivity.payResult.hasOrderList=true;

        price = getIntent().getStringExtra("price");
        orderId = getIntent().getStringExtra("order_id");
        flowId = getIntent().getStringExtra("flow_id");
        currency = getIntent().getStringExtra("currency");
        // The price string is shown as passed in, after the symbol that PriceFormatter returns for
        // the currency code.
        tv_price.setText(PriceFormatter.getCurrencySymbol(currency) + price);
        wxApi = com.tencent.mm.opensdk.openapi.WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

    }


    public void onBindClick(View view) {

        switch (view.getId()) {
            case R.id.ll_wechar_pay:
                payType = 1;
                iv_wechar_icon.setImageResource(R.drawable.seleter_pay);
                iv_ali_icon.setImageResource(R.drawable.unseleter_pay);
                iv_paypal_icon.setImageResource(R.drawable.unseleter_pay);
                break;
            case R.id.ll_ali_pay:
                payType = 2;
                iv_wechar_icon.setImageResource(R.drawable.unseleter_pay);
                iv_ali_icon.setImageResource(R.drawable.seleter_pay);
                iv_paypal_icon.setImageResource(R.drawable.unseleter_pay);
                break;
            case R.id.ll_paypal_pay:
                payType = 3;
                iv_wechar_icon.setImageResource(R.drawable.unseleter_pay);
                iv_ali_icon.setImageResource(R.drawable.unseleter_pay);
                iv_paypal_icon.setImageResource(R.drawable.seleter_pay);
                break;
            case R.id.tv_to_pay:
                if (payType == 1) {
                    payWithWechat();
                } else if (payType == 2) {
                    // Alipay has two routes. If payUrl contains "alipay", the payment runs on a
                    // background thread; otherwise pay data is requested from the server. In both
                    // routes, when the stored remarks preference is set, a confirm dialog appears
                    // first and the listener object handles the user's answer.
                    if (payUrl.contains("alipay")) {
                        if (AppPreferences.getAlipayRemarks()) {
                            PayDialogNegativeListener listener = new PayDialogNegativeListener(this);
                            getActivityHelper().showConfirmDialog(getString(R.string.travel_alipay_remarks), listener);
                        } else {
                            payWithAlipayThread();
                        }
                    } else {
                        if (AppPreferences.getAlipayRemarks()) {
                            PayDialogPositiveListener listener = new PayDialogPositiveListener(this);
                            getActivityHelper().showConfirmDialog(getString(R.string.travel_alipay_remarks), listener);
                        } else {
                            payWithAlipay();
                        }
                    }
                } else if (payType == 3) {
                    // An empty paypalUrl sends a request for PayPal data. Otherwise the stored
                    // link opens in PayPalWebViewActivity under the "url" extra.
                    if ("".equals(paypalUrl)) {
                        payWithPaypalFlow();
                    } else {
                        Intent intent = getActivityHelper().createIntent(PayPalWebViewActivity.class, true);
                        intent.putExtra("url", paypalUrl);
                        startActivity(intent);
                    }
                } else {
                    Toast.makeText(this, getString(R.string.business_select_pay_method), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }


    @SuppressLint("HandlerLeak")
    Handler mHandler = new PayResultHandler(this);

    void payWithAlipay() {
        // Sends the order id, the flow id and payType as a decimal string; PayTokenCallback
        // handles the response.
        APIManager.getInstance().getPayDataWhitAlipay(new PayTokenCallback(PayActivity.this, PayActivity.this.getActivityHelper()), orderId, flowId, payType + "");
    }

    private void payWithWechat() {
        APIManager.getInstance().getPayDataWhitWechat(new PayWechatCallback(PayActivity.this, PayActivity.this.getActivityHelper()), orderId, flowId, payType + "");
    }

    /**
     * Uses the same getPayDataWhitWechat request as WeChat Pay, with payType 3, but hands the
     * response to PayUrlCallback.
     */
    private void payWithPaypalFlow() {
        APIManager.getInstance().getPayDataWhitWechat(new PayUrlCallback(PayActivity.this, PayActivity.this.getActivityHelper()), orderId, flowId, payType + "");
    }

    /**
     * Each call starts PayRunnable on a new thread, so the work runs off the main thread.
     */
    void payWithAlipayThread() {
        PayRunnable payRunnable = new PayRunnable(this);
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Delivered on the main thread, so finish() is called there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishEvent(FinishEvent event) {
        finish();
    }
}
