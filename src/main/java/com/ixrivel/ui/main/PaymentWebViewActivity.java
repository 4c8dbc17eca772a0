/*
 * Shows a payment page in a WebView and turns the backend's answer into an activity result for the
 * caller. onCreate reads the page address from the "url" extra and then calls setupWebView, which
 * installs a WebViewClient and loads that address. Each address the page navigates to is loaded in
 * the WebView and also fetched on its own as JSON. When that JSON carries a "response" object, the
 * callback stores success or failure in paymentResult, passes it to setResult and finishes;
 * pressing back reports RESULT_CANCELLED instead. Intents whose data scheme is "rong" are handed
 * to ConversationLauncher, both at creation and when a new intent arrives.
 */
package com.ixrivel.ui.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.builder.Builders;
import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.helper.util.ConversationLauncher;
import com.ixrivel.helper.util.LogUtil;

public class PaymentWebViewActivity extends BaseActivity {
    @BindView(R.id.wvPayment)
    WebView wvPayment;

    /**
     * Set together with paymentResult inside the JSON callback; setResult and finish are called
     * only once it is true.
     */
    boolean paymentFinished = false;
    /**
     * Holds one of the RESULT_ constants below, which are the result codes sent back to the
     * launching activity.
     */
    int paymentResult;
    public static int RESULT_SUCCESS = 1;
    public static int RESULT_FAILURE = 2;
    public static int RESULT_PENDING = 3;
    public static int RESULT_CANCELLED = 4;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtil.log("onNewIntent");
        // Only intents with a data URI are routed. The "evrarix" branch does nothing because
        // outcomes are read from the fetched JSON instead.
        if (intent.getData() != null) {
            if (intent.getData().getScheme().equals("rong")) {
                ConversationLauncher.handle(this, intent, intent.getExtras());
            } else if (intent.getData().getScheme().equals("evrarix")) {
                // Payment results are handled in shouldOverrideUrlLoading
            }
        }
    }

    public String paymentUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.log("onNewIntent");
        // The layout must be set before ButterKnife.bind, and binding must finish before
        // setupWebView reads wvPayment.
        setContentView(R.layout.frag_payment_webview);
        ButterKnife.bind(this);

        if (getIntent().getData() != null) {
            if (getIntent().getData().getScheme().equals("rong")) {
                LogUtil.log("MainActivity indexMessageTime : " + getIntent().getLongExtra("indexMessageTime", 0));
                ConversationLauncher.handle(this, getIntent(), new Bundle());
            }
        }
        LogUtil.log("onNewIntentgetStringExtra:" + (getIntent().getStringExtra("url") != null));
        // When the extra is absent, paymentUrl keeps its earlier value, which is null on first
        // creation.
        if (getIntent().getStringExtra("url") != null) {
            paymentUrl = getIntent().getStringExtra("url");
        }

        setupWebView();
    }

    private void setupWebView() {
        WebSettings webSettings = wvPayment.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setUseWideViewPort(true);
        // The client is installed before the first loadUrl, so navigations from the first page
        // already pass through shouldOverrideUrlLoading.
        wvPayment.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                LogUtil.log("shouldOverrideUrlLoading:::" + url);

                // Fetch the URL as JSON to detect the payment result returned by the backend
                Builders.Any.B request = Ion.with(PaymentWebViewActivity.this).load(url);
                // The fetch runs asynchronously alongside the WebView load below, so the page
                // stays visible until the callback decides. If the fetch fails or the body is not
                // a JSON object, json is null and nothing changes.
                request.asJsonObject().setCallback(new FutureCallback<JsonObject>() {
                    @Override
                    public void onCompleted(Exception e, JsonObject json) {
                        LogUtil.log("shouldOverrideUrlLoading:json:" + new Gson().toJson(json));

                        if (json != null && !TextUtils.isEmpty(new Gson().toJson(json))) {
                            JsonObject jsonObject = json.getAsJsonObject("response");
                            LogUtil.log("shouldOverrideUrlLoading:json123eresponse:" + (jsonObject != null));
                            // Without a "response" object the page counts as an ordinary step of
                            // the flow, and the activity stays open.
                            if (jsonObject == null) return;

                            String message = jsonObject.get("message") != null && !jsonObject.get("message").isJsonNull() ? jsonObject.get("message").getAsString() : null;
                            // A missing "code" counts as 0. For example,
                            // {"response":{"code":1000,"message":"SUCCESS"}} gives RESULT_SUCCESS
                            // because the message check ignores case. Code 1000 with message
                            // "pending" or null gives RESULT_FAILURE, and so does any other code.
                            int code = ((jsonObject.get("code") != null) ? jsonObject.get("code").getAsInt() : 0);
                            if (code == 1000) {
                                if (message != null && message.equalsIgnoreCase("success")) {
                                    LogUtil.log("shouldOverrideUrlLoading:json123eresponse:" + (jsonObject != null));
                                    paymentResult = RESULT_SUCCESS;
                                    paymentFinished = true;
                                } else {
                                    paymentResult = RESULT_FAILURE;
                                    paymentFinished = true;
                                }
                            } else {
                                paymentResult = RESULT_FAILURE;
                                paymentFinished = true;
                            }

                            // Every branch above sets paymentFinished, so any response object ends
                            // the activity with its result.
                            if (paymentFinished) {
                                LogUtil.log("shouldOverrideUrlLoading:isPaymentFinished:" + paymentResult);
                                setResult(paymentResult);
                                finish();
                            }
                        }
                    }
                });

                // Returning true tells the WebView that the host handled the navigation, so the
                // page is loaded explicitly here to keep the flow moving.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }
        });
        wvPayment.loadUrl(paymentUrl);
    }

    @Override
    public void onBackPressed() {
        // The cancelled code is set before finish so the caller receives RESULT_CANCELLED.
        setResult(RESULT_CANCELLED);
        finish();
        super.onBackPressed();
    }

}
