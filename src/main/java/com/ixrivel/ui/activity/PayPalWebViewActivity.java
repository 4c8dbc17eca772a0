/*
 * Opens the URL from the "url" extra in a WebView with JavaScript, DOM storage, zoom and
 * wide-viewport settings. Page scripts can call getSource on the "local_obj" bridge with HTML, and
 * the text inside its p elements is logged and shown as a toast.
 */
package com.ixrivel.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PayPalWebViewActivity extends BaseActivity {
    public String url;
    static String TAG = "PayPalWebViewActivity";
    WebView wvPayment;

    private void initView() {
        WebSettings webSettings = wvPayment.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Page scripts reach the bridge under the name "local_obj", and can call only its methods
        // marked @JavascriptInterface.
        wvPayment.addJavascriptInterface(new PageSourceBridge(), "local_obj");
        webSettings.setSupportZoom(true);
        webSettings.setDomStorageEnabled(true);
        wvPayment.requestFocus();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        GWebViewClient webViewClient = new GWebViewClient(this);
        wvPayment.setWebViewClient(webViewClient);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        // The URL loads after all settings and the client are in place, so the first page already
        // uses them.
        wvPayment.loadUrl(url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frag_paypal_webview);
        ButterKnife.bind(this);
        // url must be read before initView, which loads it.
        url = getIntent().getStringExtra("url");
        initView();
    }

    public final class PageSourceBridge {
        @JavascriptInterface
        public void getSource(String html) {
            // Non-greedy groups capture the inner text of each p element and join the pieces with
            // no separator. For example, "<p>A</p><p class=x>B</p>" gives "AB". Because "." does
            // not match line breaks, a paragraph that spans lines is not matched.
            Pattern p = Pattern.compile(
                    "<p.*?>(.*?)</p>");
            Matcher matcher = p.matcher(html);
            StringBuffer result = new StringBuffer();
            while (matcher.find()) {
                result.append(matcher.group(1));
            }
            String source = result.toString();
            Log.e(TAG, result.toString());
            Toast.makeText(PayPalWebViewActivity.this, result.toString(), Toast.LENGTH_SHORT).show();
        }
    }
}
