/*
 * Shows a payment page in a WebView loaded from the "url" intent extra, and opens
 * WXPayEntryActivity once the page navigates to a URL containing "/payment/execute?". onCreate
 * binds views through ButterKnife, reads the URL, then calls initWebView, which sets up the
 * settings, installs a WebViewClient and starts the load. The order matters because wvPayment is
 * null until bind runs and url must be read before loadUrl uses it. After each page finishes, the
 * client evaluates a javascript: URL that reads the html element's inner markup and calls
 * showSource on window.local_obj.
 */
package com.ixrivel.ui.main.features.business;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PayPalWebViewActivity extends BaseActivity {

    /**
     * Assigned by PayPalWebViewActivity_ViewBinding during ButterKnife.bind, so it is null until
     * onCreate has called bind.
     */
    @BindView(R.id.wvPayment)
    WebView wvPayment;

static String TAG=PayPalWebViewActivity.class.getSimpleName();

    /**
     * Payment page address from the launching intent; it is null if the "url" extra is absent.
     */
    public String url;

    @SuppressLint("SetJavaScriptEnabled")
    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frag_paypal_webview);
        ButterKnife.bind(this);

        url = getIntent().getStringExtra("url");

        initWebView();

    }

    @SuppressLint("JavascriptInterface")
    private void initWebView() {

        WebSettings settings = wvPayment.getSettings();
        settings.setJavaScriptEnabled(true);
        // Exposes a PageSourceBridge instance to page scripts under the name local_obj; from API
        // 17 on, only its @JavascriptInterface methods can be called from JavaScript.
        wvPayment.addJavascriptInterface(new PageSourceBridge(), "local_obj");

        settings.setSupportZoom(true);
        //步骤3. 调用setDomStorageEnabled()方法设置启用DOM Storage功能。
        settings.setDomStorageEnabled(true);

        wvPayment.requestFocus();
        //步骤3. 调用setUseWideViewPort()方法设置WebView使用viewport。
        settings.setUseWideViewPort(true);
        //步骤4. 调用setLoadWithOverviewMode()方法设置WebView以概览模式加载页面。
        settings.setLoadWithOverviewMode(true);
        //步骤5. 调用setSupportZoom()方法设置支持缩放，默认为true。是下面那个方法的前提。
        settings.setSupportZoom(true);
        //步骤6. 调用setBuiltInZoomControls()方法设置显示View为默认的内置的缩放工具。
        settings.setBuiltInZoomControls(true);

        wvPayment.setWebViewClient(new WebViewClient(){

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Reaching the execute step ends this screen: the next activity gets payCode "-1"
                // and this one finishes, so back does not return to the payment page. The test is
                // a substring match, so any URL with that path and a query string triggers it.
                if(url.contains("/payment/execute?")){
                    Intent intent = new Intent(PayPalWebViewActivity.this, com.ixrivel.wxapi.WXPayEntryActivity.class);
                    intent.putExtra("payCode", "-1");
                    startActivity(intent);
                    finish();
                }
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //步骤2. 延用上个方法调用loadUrl()方按通过WebView加载指定URL。
                view.loadUrl(url);
                // Loads every navigation in this same WebView instead of handing it to another
                // app; returning true tells WebView the app has handled the URL.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs after every finished load, including redirect targets, so the markup script
                // is injected once per finished page.
                super.onPageFinished(view, url);
                //当WebView完成页面加载时，网页内容获取
                view.loadUrl("javascript:window.local_obj.showSource('<head>'+" +
                        "document.getElementsByTagName('html')[0].innerHTML+'</head>');");
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
        //步骤4. 调用loadUrl()方按通过WebView加载指定URL。
        wvPayment.loadUrl(url);

    }

    /**
     * 自定义js方法，与本地js交互
     */
    public final class PageSourceBridge {

        /**
         * Concatenates the inner text of every <p> element using a lazy regex, with no separators;
         * for example "<p>A</p><p class=x>B</p>" gives "AB", and input with no paragraphs gives an
         * empty string. The result is logged at error level and shown as a short toast.
         */
        @JavascriptInterface
        public void getSource(String html) {
            StringBuffer txt = new StringBuffer();
            String reg = "<p.*?>(.*?)</p>";
            Matcher m_html = Pattern.compile(reg).matcher(html); // 搜索匹配

            while (m_html.find()) { // 取得匹配<p></p>标签中的内容
                txt = txt.append(m_html.group(1));
            }

            html = txt.toString();

            Log.e(TAG, html);
            Toast.makeText(PayPalWebViewActivity.this, html, Toast.LENGTH_SHORT).show();

        }
    }


}
