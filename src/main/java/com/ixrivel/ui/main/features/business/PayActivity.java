/*
 * Payment screen for an order: it reads the ids, price and currency from the intent and offers
 * WeChat, Alipay or PayPal depending on the currency. payType records the chosen method (1 WeChat,
 * 2 Alipay, 3 PayPal); tapping tv_to_pay requests payment data from the server and starts the
 * matching payment. The Alipay order info and the PayPal URL are cached after the first fetch, so
 * later taps reuse them. The Alipay SDK runs on a worker thread, and its result comes back through
 * payHandler on the main thread, which opens WXPayEntryActivity with a payCode.
 */
package com.ixrivel.ui.main.features.business;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.helper.util.CurrencyUtil;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;
import com.ixrivel.model.api.WechatToPayDataBean;
import com.ixrivel.utils.PayResult;
import com.ixrivel.view.topbar.BusinessTopBarView;
import com.ixrivel.wxapi.WXPayEntryActivity;

import java.util.Map;

public class PayActivity extends BaseActivity {


    /**
     * Set in onCreate to the most recently created instance; nothing in this class clears it.
     */
    public  static  Activity  currentActivity;


    com.tencent.mm.opensdk.openapi.IWXAPI wxApi;
    @BindView(R.id.view_topbar_business)
    BusinessTopBarView view_topbar_business;
    @BindView(R.id.iv_wechar_icon)
    ImageView iv_wechar_icon;
    @BindView(R.id.iv_ali_icon)
    ImageView iv_ali_icon;
    @BindView(R.id.iv_paypal_icon)
    ImageView iv_paypal_icon;
    @BindView(R.id.tv_price)
    TextView tv_price;

    @BindView(R.id.tv_to_pay)
    TextView tv_to_pay;
    @BindView(R.id.ll_wechar_pay)
    LinearLayout ll_wechar_pay;
    @BindView(R.id.ll_ali_pay)
    LinearLayout ll_ali_pay;
    @BindView(R.id.ll_paypal_pay)
    LinearLayout ll_paypal_pay;
    private String eventId;
    private String price;
    /**
     * 1 means WeChat, 2 Alipay and 3 PayPal; onCreate switches the default to 3 when the currency
     * is not "rmb".
     */
    private int payType = 1;//微信
    private String orderId;
    private String flowId;
    /**
     * Empty until the first Alipay response; onBindClick treats it as fetched only once it
     * contains "alipay".
     */
    private String alipayOrderInfo = "";
    private String currency;
    /**
     * Empty until the first PayPal response; once set, taps open the web view directly without a
     * new request.
     */
    private String paypalPaymentUrl = "";

    @Override
    protected void onCreate (@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentActivity = this;
        setContentView(R.layout.activity_pay_business);
        ButterKnife.bind(this);
        eventId = getIntent().getStringExtra("eventId");
        price = getIntent().getStringExtra("price");
        orderId = getIntent().getStringExtra("order_id");
        flowId = getIntent().getStringExtra("flow_id");
        currency = getIntent().getStringExtra("currency");
        // The currency symbol is prepended to the raw price string from the intent, with no number
        // formatting.
        tv_price.setText(CurrencyUtil.getSymbol(currency)+price);

        //初始化微信支付
        wxApi = com.tencent.mm.opensdk.openapi.WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER");
        //如果不是人名币就不显示那个支付宝和微信
        if("rmb".equals(currency)){
            ll_paypal_pay.setVisibility(View.GONE);
        }else{
            ll_wechar_pay.setVisibility(View.GONE);
            ll_ali_pay.setVisibility(View.GONE);
            //设置paypal支付为默认
            payType = 3;
            iv_paypal_icon.setImageResource(R.drawable.seleter_pay);
        }

    }

    @OnClick({R.id.tv_to_pay, R.id.ll_wechar_pay, R.id.ll_ali_pay, R.id.ll_paypal_pay})
    public void onBindClick (View view) {
        switch (view.getId()) {
            case R.id.tv_to_pay: //去支付
                // Disabled against repeat taps while a request is in flight; the callbacks below
                // enable it again, on success and on failure.
                tv_to_pay.setEnabled(false);
                if (payType == 1) {//微信支付
                    payWithWechat();
                } else if (payType == 2) {//阿里支付
                    // A contains check decides whether order info exists; an empty or unrelated
                    // string triggers a new request, while a cached one reopens the SDK directly.
                    if (!alipayOrderInfo.contains("alipay")) { //尚未获取到支付宝订单信息
                        payWithAlipay();
                    } else { //已有订单信息，直接调起支付宝
                        // No request is made on this path, so the button is re-enabled immediately
                        // instead of waiting for a callback.
                        tv_to_pay.setEnabled(true);
                        startAlipaySdk();
                    }
                } else if(payType==3){
                    if("".equals(paypalPaymentUrl)){
                        payWithPaypal();
                    }else{
                        // Reuses the URL cached by handlePaypalData, so a second tap does not
                        // fetch it again.
                        Intent intent = getActivity().createIntent(PayPalWebViewActivity.class, true);
                        intent.putExtra("url", paypalPaymentUrl);
                        tv_to_pay.setEnabled(true);
                        startActivity(intent);
                    }
                } else {
                    Toast.makeText(this, getString(R.string.business_select_pay_method), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ll_wechar_pay:
                //微信支付
                payType = 1;
                iv_wechar_icon.setImageResource(R.drawable.seleter_pay);
                iv_ali_icon.setImageResource(R.drawable.unseleter_pay);
                iv_paypal_icon.setImageResource(R.drawable.unseleter_pay);
                break;
            case R.id.ll_ali_pay:
                //阿里支付
                payType = 2;
                iv_wechar_icon.setImageResource(R.drawable.unseleter_pay);
                iv_ali_icon.setImageResource(R.drawable.seleter_pay);
                iv_paypal_icon.setImageResource(R.drawable.unseleter_pay);
                break;
            case R.id.ll_paypal_pay:
                //paypal支付
                payType = 3;
                iv_wechar_icon.setImageResource(R.drawable.unseleter_pay);
                iv_ali_icon.setImageResource(R.drawable.unseleter_pay);
                iv_paypal_icon.setImageResource(R.drawable.seleter_pay);
                break;
        }
    }

    /**
     * 微信支付
     */
    private void payWithWechat () {
        // Sends orderId, flowId and the method as text, e.g. payType 1 becomes "1".
        APIManager.getInstance().getPayDataWhitWechat(new BaseCallback<WechatToPayDataBean>(getActivity()) {
            @Override
            public void onAPISuccess (WechatToPayDataBean data) {
                handleWechatData(data);
            }

            @Override
            public void onAPIFailure (Throwable throwable) {
                super.onAPIFailure(throwable);
                tv_to_pay.setEnabled(true);
            }

            // Copies the server's signed fields into a PayReq, and sendReq hands them to the
            // WeChat app; the outcome is handled outside this class.
            public void handleWechatData (WechatToPayDataBean data) {
                tv_to_pay.setEnabled(true);
                //构造微信支付请求参数
                com.tencent.mm.opensdk.modelpay.PayReq payRequest = new com.tencent.mm.opensdk.modelpay.PayReq();
                payRequest.appId = data.getAppid();
                payRequest.partnerId = data.getPartnerid();
                payRequest.prepayId = data.getPrepayid();
                payRequest.packageValue = data.getPackageX();
                payRequest.nonceStr = data.getNoncestr();
                payRequest.timeStamp = data.getTimestamp();
                payRequest.sign = data.getSign();
                //调起微信支付
                wxApi.sendReq(payRequest);
            }
        }, orderId, flowId, "" + payType);
    }

    /**
     * 阿里支付，获取后台返回的订单信息
     */
    private void payWithAlipay () {
        APIManager.getInstance().getPayDataWhitAlipay(new BaseCallback<String>(getActivity()) {
            @Override
            public void onAPISuccess (String data) {
                handleAlipayData(data);
            }

            @Override
            public void onAPIFailure (Throwable throwable) {
                super.onAPIFailure(throwable);
                tv_to_pay.setEnabled(true);
            }

            public void handleAlipayData (String data) {
                tv_to_pay.setEnabled(true);
                // Cached so that a later tap with Alipay selected skips the request and goes
                // straight to startAlipaySdk.
                alipayOrderInfo = data;
                startAlipaySdk();
            }
        }, orderId, flowId, "" + payType);

    }

    /**
     * paypal 支付,后台返回的支付url
     */
    private void payWithPaypal () {
        // PayPal goes through the same request call as WeChat, told apart only by the payType
        // argument "3"; only payment_url is read from the response.
        APIManager.getInstance().getPayDataWhitWechat(new BaseCallback<WechatToPayDataBean>(getActivity()) {
            @Override
            public void onAPISuccess (WechatToPayDataBean data) {
                handlePaypalData(data);
            }

            @Override
            public void onAPIFailure (Throwable throwable) {
                super.onAPIFailure(throwable);
                tv_to_pay.setEnabled(true);
            }

            public void handlePaypalData (WechatToPayDataBean data) {
                tv_to_pay.setEnabled(true);
                // Caching the URL lets onBindClick open the web view directly on later taps.
                paypalPaymentUrl = data.getPayment_url();
                Intent intent = getBaseActivity().createIntent(PayPalWebViewActivity.class, true);
                intent.putExtra("url", data.getPayment_url());
                startActivity(intent);
            }
        }, orderId, flowId, "" + payType);

    }

    // 支付宝相关
    private int alipaySdkFlag = 1234;

    /**
     * Runs payV2 on a new thread, because the call only returns once the payment flow has
     * finished; the result map is then passed to payHandler.
     */
    private void startAlipaySdk () {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run () {

                // 构造PayTask 对象
                PayTask alipay = new PayTask(PayActivity.this);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(alipayOrderInfo, true);

                Message msg = new Message();
                // Marks the message with alipaySdkFlag; payHandler reads only msg.obj.
                msg.what = alipaySdkFlag;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };

        // 在子线程中调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage (Message msg) {
            // 支付宝支付结果
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultStatus = payResult.getResultStatus();

            Intent intent = new Intent(PayActivity.this, WXPayEntryActivity.class);
            // Only resultStatus "9000" is passed on as payCode "9000"; every other status,
            // including null, is sent as an empty payCode.
            if (TextUtils.equals(resultStatus, "9000")) {
                intent.putExtra("payCode", "9000");
            } else {
                intent.putExtra("payCode", "");
            }
            startActivity(intent);
        }
    };
}
