/*
 * Hosts a payment page in a WebView and turns its outcome into an activity result for the caller.
 * onCreate hands "rong"-scheme intent data to ConversationUtil, reads the "url" extra, then
 * setupWebView configures the WebView and loads that URL. Each URL the page navigates to is loaded
 * in the WebView and also fetched separately through Ion as JSON. When that JSON holds a
 * "response" object, the callback stores the outcome in paymentResult and paymentFinished, passes
 * it to setResult and closes the activity. Pressing back closes it with resultCancelled instead.
 */
package com.evrarix.ui.main;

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
import com.evrarix.R;
import com.evrarix.base.BaseActivity;
import com.evrarix.helper.util.ConversationUtil;
import com.evrarix.helper.util.Logger;

public class PaymentWebViewActivity extends BaseActivity {
    @BindView(R.id.wvPayment)
    WebView wvPayment;
    public String url;

    /**
     * Result codes handed to setResult; the caller sees one of these as the resultCode.
     */
    public static int resultSuccess = 1;
    public static int resultFailure = 2;
    public static int resultOther = 3;
    public static int resultCancelled = 4;

    /**
     * Written only from the Ion callback, which may run after several navigations; paymentFinished
     * decides whether setResult and finish run.
     */
    boolean paymentFinished = false;
    int paymentResult;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.log("onNewIntent");
        // A new intent whose data has the "rong" scheme is passed to ConversationUtil together
        // with its own extras.
        if (intent.getData() != null) {
            if (intent.getData().getScheme().equals("rong")) {
                ConversationUtil.handleIntent(this, intent, intent.getExtras());
            } else if (intent.getData().getScheme().equals("evrarix")) {
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.log("onNewIntent");
        setContentView(R.layout.frag_payment_webview);
        ButterKnife.bind(this);

        if (getIntent().getData() != null) {
            // Here the intent goes to ConversationUtil with an empty Bundle, not with the intent's
            // extras as in onNewIntent.
            if (getIntent().getData().getScheme().equals("rong")) {
                Logger.log("MainActivity indexMessageTime : " + getIntent().getLongExtra("indexMessageTime", 0));
                ConversationUtil.handleIntent(this, getIntent(), new Bundle());
            }
        }
        Logger.log("onNewIntentgetStringExtra:" +
                (getIntent().getStringExtra("url") != null));
        // Without a "url" extra, url stays null and setupWebView loads that null value.
        if (getIntent().getStringExtra("url") != null) {
            url = getIntent().getStringExtra("url");
        }
        setupWebView();
    }

    private void setupWebView() {
        WebSettings webSettings = wvPayment.getSettings();
        // JavaScript is enabled for the payment page; zoom and its controls are off, and the wide
        // viewport follows the page's viewport meta tag.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setUseWideViewPort(true);

        wvPayment.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Logger.log("shouldOverrideUrlLoading:::" + url);
                // Fetch the same URL as JSON to detect the payment outcome
                Ion.with(PaymentWebViewActivity.this).load(url).asJsonObject().setCallback(new FutureCallback<JsonObject>() {
                    @Override
                    public void onCompleted(Exception e, JsonObject json) {
                        Logger.log("shouldOverrideUrlLoading:json:" + new Gson().toJson(json));
                        // Outcome trace: {"response":{"code":1000,"message":"SUCCESS"}} gives
                        // resultSuccess, because the message match ignores case. Code 1000 with
                        // any other message, or with a null message, gives resultFailure. Any
                        // other code gives resultFailure, and a missing code counts as 0. A null
                        // json or a missing "response" leaves the activity open, and the exception
                        // e is not examined.
                        if (json != null && !TextUtils.isEmpty(new Gson().toJson(json))) {
                            JsonObject response = json.getAsJsonObject("response");
                            Logger.log("shouldOverrideUrlLoading:json123eresponse:" + (response != null));
                            if (response == null) return;
                            String message = response.get("message") != null && !response.get("message").isJsonNull() ? response.get("message").getAsString() : null;
                            int code = response.get("code") != null ? response.get("code").getAsInt() : 0;
                            if (code == 1000) {
                                if (message != null && message.equalsIgnoreCase("success")) {
                                    Logger.log("shouldOverrideUrlLoading:json123eresponse:" + (response != null));
                                    paymentResult = resultSuccess;
                                    paymentFinished = true;
                                } else {
                                    paymentResult = resultFailure;
                                    paymentFinished = true;
                                }
                            } else {
                                paymentResult = resultFailure;
                                paymentFinished = true;
                            }
                            // Every branch above sets paymentFinished. So once a response object
                            // is present, the result is always set and the activity is finished.
                            if (paymentFinished) {
                                Logger.log("shouldOverrideUrlLoading:isPaymentFinished:" + paymentResult);
                                setResult(paymentResult);
                                finish();
                            }
                        }
                    }
                });
                // Loads the page whether or not the JSON fetch succeeds; the fetch callback may
                // later close the activity while this page is showing.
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

            // Passes SSL errors to the default WebViewClient handling, which cancels the load.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }
        });
        // The client is attached before this load, so navigations that start from the first page
        // pass through shouldOverrideUrlLoading.
        wvPayment.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // setResult has to come before finish, or the caller would not receive resultCancelled.
        setResult(PaymentWebViewActivity.resultCancelled);
        finish();
        super.onBackPressed();
    }

}
