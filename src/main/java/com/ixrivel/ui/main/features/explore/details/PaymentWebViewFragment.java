/*
 * Shows a payment page in a WebView and closes itself once the server answers with a JSON result.
 * onCreateView runs setupWebView, which configures the WebView, installs a client that intercepts
 * navigations, and loads url. Each intercepted URL is loaded into the WebView and also fetched
 * with Ion as JSON. When a fetched body holds a response object, the callback closes the screen
 * and sets paymentDone. The result code and message are read but lead to the same outcome.
 */
package com.ixrivel.ui.main.features.explore.details;

import android.content.Context;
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
import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.util.LogUtil;

public class PaymentWebViewFragment extends BaseFragment {

    Unbinder unbinder;
    static String TAG = PaymentWebViewFragment.class.getSimpleName();

    @BindView(R.id.wvPayment)
    WebView wvPayment;


    /**
     * This must be assigned before onCreateView, which loads it at once through setupWebView.
     */
    public String url;

    public PaymentWebViewFragment() {
        // Required empty public constructor
    }

    /**
     * Set only from the JSON callback below, which closes this screen when it first sets it. An
     * intercepted navigation after that closes it too.
     */
    boolean paymentDone;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_payment_webview, container, false);
        unbinder = ButterKnife.bind(this, view);
        setupWebView();

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtil.log(TAG+" onCreateView");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
    private void setupWebView(){

        WebSettings webSettings = wvPayment.getSettings();
        // JavaScript is on for the payment page and zoom controls are off. With the wide viewport,
        // the page's viewport meta tag controls its width.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setUseWideViewPort(true);
        wvPayment.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.log("shouldOverrideUrlLoading:::"+url);
                Context context = PaymentWebViewFragment.this.getActivity();
                // Fetch the target URL as JSON to detect the payment result response
                Ion.with(context)
                        .load(url)
                        .asJsonObject()
                        .setCallback(new FutureCallback<JsonObject>() {
                            @Override
                            public void onCompleted(Exception e, JsonObject json) {
                                LogUtil.log("shouldOverrideUrlLoading:json:" + new Gson().toJson(json));
                                // A null json means the fetch failed or the body was not a JSON
                                // object, such as an ordinary HTML page. Nothing happens, and the
                                // WebView keeps showing the page.
                                if(json == null || TextUtils.isEmpty(new Gson().toJson(json))){

                                }else {
                                    // Only a body with a top-level response object counts as a
                                    // payment result. Without one, the callback returns and
                                    // paymentDone keeps its value.
                                    JsonObject response = json.getAsJsonObject("response");
                                    LogUtil.log("shouldOverrideUrlLoading:json123eresponse:"+(response!= null));
                                    if(response == null){
                                        return ;
                                    }else {
                                        String message = null;
                                        if(response.get("message") != null && !response.get("message").isJsonNull())
                                            message = response.get("message").getAsString();
                                        // A missing code stays 0, and a missing or JSON-null
                                        // message stays null. For example, {"response":{}} still
                                        // closes the screen and sets paymentDone.
                                        int code = 0;
                                        if(response.get("code") != null)
                                            code = response.get("code").getAsInt();
                                        // The result is in: close this screen now, not at a next
                                        // navigation that may never come; once, and only while attached.
                                        if (!paymentDone && getActivity() != null) {
                                            getActivity().onBackPressed();
                                        }
                                        // Code 1000 with message "success", in any case, only adds
                                        // a log line. Every branch sets paymentDone, so the result
                                        // is the same for any code.
                                        if(code == 1000){
                                            if(message != null && message.equalsIgnoreCase("success")){
                                                LogUtil.log("shouldOverrideUrlLoading:json123eresponse:"+(response!= null));
                                                paymentDone = true;
                                            }else {
                                                paymentDone = true;
                                            }
                                        }else {
                                            paymentDone = true;
                                        }
                                    }
                                }

                            }
                        });

                // This reads paymentDone as left by callbacks that have already run. The Ion fetch
                // started just above is asynchronous, so its own result is normally not seen yet.
                if(paymentDone){
                    getActivity().onBackPressed();
                }else {
                    // The WebView navigates to the same URL that Ion is fetching, so each
                    // intercepted page is requested twice.
                    view.loadUrl(url);
                }
                // Returning true keeps the WebView from handling this navigation itself.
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
                // The default handling cancels the load on certificate errors
                super.onReceivedSslError(view, handler, error);
            }
        });

        wvPayment.loadUrl(url);

    }

    /**
     * The annotation has no id. The binding class wires ib_back to this method, which hands the
     * press to the activity.
     */
    @OnClick
    public void backPress(){
        getActivity().onBackPressed();
    }
}
