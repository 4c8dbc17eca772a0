/*
 * Fragment form of the payment page: it inflates the same layout, binds views, reads the URL from
 * the "url" argument and loads it in a WebView with JavaScript on and zoom off. Navigations stay
 * inside the WebView, and each requested URL is logged. The back button hands off to the host
 * activity, and onDestroyView releases the ButterKnife binding created in onCreateView.
 */
package com.ixrivel.ui.main.features.business;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.util.LogUtil;

public class PayPalWebViewFragment extends BaseFragment {

    @BindView(R.id.wvPayment)
    WebView wvPayment;

static String TAG= PayPalWebViewFragment.class.getSimpleName();
    /**
     * Binding created in onCreateView and released in onDestroyView, so it is always set when
     * unbind is called.
     */
    Unbinder unbinder;
    public String url;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.frag_paypal_webview, container, false);

        unbinder = ButterKnife.bind(this, view);

        // getArguments() returns null when no bundle was set, so the fragment must be created with
        // a bundle holding "url".
        url = getArguments().getString("url");

        initWebView();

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

    private void initWebView() {
        WebSettings settings = wvPayment.getSettings();
        settings.setJavaScriptEnabled(true);

        // 缩放按钮
        settings.setDisplayZoomControls(false);

        // 不支持缩放
        settings.setSupportZoom(false);

        // 自适应屏幕
        settings.setUseWideViewPort(true);

        wvPayment.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                LogUtil.log(TAG+url);
                // Returning false lets the WebView load the URL itself, which keeps navigation in
                // the page; the log entry puts the URL directly after the class name with no
                // separator.
                return false;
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

            //SSL证书校验失败时取消加载
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The default WebViewClient handling cancels the load when certificate validation
                // fails.
                super.onReceivedSslError(view, handler, error);

            }
        });
        wvPayment.loadUrl(url);

    }

    @OnClick({R.id.ib_back})
    public void backPress() {
        // Delegates to the host activity's back handling; getActivity() is non-null only while the
        // fragment is attached.
        getActivity().onBackPressed();
    }
}
