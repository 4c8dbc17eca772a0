/*
 * Runs a payment page in a WebView and closes itself once the payment backend answers with JSON.
 * setupWebView, called from onCreateView after binding, configures the settings, installs a
 * WebViewClient and loads paymentUrl. Each navigation inside the page is intercepted, and the same
 * URL is fetched again with Ion as JSON. The WebView meanwhile loads that URL itself. The
 * asynchronous reply triggers a back press the first time a "response" object is parsed and sets
 * paymentDone, which later navigations read to close the screen instead of loading.
 */
package com.evrarix.ui.main.features.explore.details;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.evrarix.R;
import com.evrarix.base.BaseFragment;
import com.evrarix.helper.util.Logger;

public class PaymentWebViewFragment extends BaseFragment {
    @BindView(R.id.wvPayment)
    WebView wvPayment;

    Unbinder unbinder;

    static String logTag = "PaymentWebViewFragment";

    public String paymentUrl;
    /**
     * Starts false and turns true after the first JSON reply that holds a "response" object;
     * nothing in this fragment resets it.
     */
    boolean paymentDone;

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.frag_payment_webview, container, false);
        unbinder = ButterKnife.bind(this, view);

        setupWebView();

        return view;
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Logger.log(logTag + " onCreateView");

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void setupWebView() {
        WebSettings settings = wvPayment.getSettings();
        // Scripts are enabled for the payment page. Zoom controls and zooming are off, and the
        // wide viewport lets the page's viewport settings decide its width.
        settings.setJavaScriptEnabled(true);
        settings.setDisplayZoomControls(false);
        settings.setSupportZoom(false);
        settings.setUseWideViewPort(true);

        wvPayment.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                Logger.log("shouldOverrideUrlLoading:::" + url);

                // Fetch the same URL as JSON; any parsed response marks the payment flow as finished
                Ion.with(getActivity())
                        .load(url)
                        .asJsonObject()
                        .setCallback(new FutureCallback<JsonObject>() {
                            @Override
                            public void onCompleted(Exception exception, JsonObject jsonObject) {

                                Logger.log("shouldOverrideUrlLoading:json:" + new Gson().toJson(jsonObject));

                                // A reply that fails to load or is not JSON arrives as a null
                                // object and leaves paymentDone unchanged, so the WebView simply
                                // carries on with the page.
                                if (jsonObject == null || TextUtils.isEmpty(new Gson().toJson(jsonObject))) {
                                    return;
                                }

                                JsonObject apiRspModel = jsonObject.getAsJsonObject("response");

                                Logger.log("shouldOverrideUrlLoading:json123eresponse:" + (apiRspModel != null));

                                // JSON without a "response" member is ignored in the same way.
                                if (apiRspModel == null) {
                                    return;
                                }

                                // A missing or JSON-null message becomes null, and a missing code
                                // becomes 0, which falls into the non-1000 branch. Example:
                                // {"response":{"code":1000,"message":"Success"}} gives code 1000
                                // and message "Success", which matches "success" ignoring case.
                                String message = apiRspModel.get("message") != null && !apiRspModel.get("message").isJsonNull() ? apiRspModel.get("message").getAsString() : null;
                                int code = apiRspModel.get("code") != null ? apiRspModel.get("code").getAsInt() : 0;

                                // The result is in: close this screen now, not at a next navigation
                                // that may never come; once, and only while attached.
                                if (!paymentDone && getActivity() != null) {
                                    getActivity().onBackPressed();
                                }

                                // Every branch sets paymentDone to true, so code and message only
                                // affect logging. For example, code 0 and code 1000 with any
                                // message end in the same state.
                                if (code == 1000) {
                                    //Success
                                    if (message != null && message.equalsIgnoreCase("success"))
                                    {
                                        Logger.log("shouldOverrideUrlLoading:json123eresponse:" + (apiRspModel != null ? true : false));

                                        paymentDone = true;
                                    }
                                    else
                                    {
                                        paymentDone = true;
                                    }
                                } else {
                                    paymentDone = true;

                                }

                            }
                        });

                // The Ion request is asynchronous, so this reads the flag as left by earlier
                // replies, not by the request just started. The first intercepted navigation
                // therefore always loads in the WebView.
                if (paymentDone) {
                    getActivity().onBackPressed();

                } else
                    view.loadUrl(url);
                // Returning true tells the WebView that this client has handled the navigation, so
                // the only load of this URL is the explicit loadUrl above.
                return true;
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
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
                // Certificate errors are left to the base WebViewClient handling.
                super.onReceivedSslError(view, handler, error);
            }
        });
        // paymentUrl is read only here, so it must be set before the view is created.
        wvPayment.loadUrl(paymentUrl);
    }

    @OnClick
    public void backPress() {
        // Uses the same activity back handling that the payment callback triggers.
        getActivity().onBackPressed();
    }
}
