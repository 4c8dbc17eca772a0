package com.ixrivel.ui.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the PayPal pages inside the web view and, when a page has loaded, hands its HTML to the
 * page's "local_obj" bridge (PayPalWebViewActivity.PageSourceBridge.getSource).
 */
class GWebViewClient extends WebViewClient {
    final PayPalWebViewActivity activity;

    GWebViewClient(PayPalWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        view.loadUrl("javascript:window.local_obj.getSource(document.getElementsByTagName('html')[0].innerHTML);");
    }
}
