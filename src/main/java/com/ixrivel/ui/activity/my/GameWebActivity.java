/*
 * Shows a web page in a WebView, with the title and url taken from the launching intent. onCreate
 * dismisses any loading dialog, binds views and calls initView. initView configures the WebView,
 * sets the top bar title, loads the url and installs GameWebViewClient and GameWebKeyListener.
 * Helper methods share text through the system chooser, open a share sheet for the app download,
 * open a certificate file from assets and convert an SslCertificate into an X.509 Certificate.
 */
package com.ixrivel.ui.activity.my;

import android.content.Intent;
import android.content.res.AssetManager;
import android.net.http.SslCertificate;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.base.BaseApplication;
import com.ixrivel.ui.view.BusinessTopBarView;
import com.ixrivel.utils.DialogUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

public class GameWebActivity extends BaseActivity {
    BusinessTopBarView view_topbar;
    WebView wv_content;
    String title;
    String url;
    String extraText;

    // CA certificate bundled in the app assets
    final InputStream openCertificateStream() {
        AssetManager assets = BaseApplication.getInstance().getAssets();
        try {
            return assets.open("godaddy.pem");
        } catch (IOException e) {
            e.printStackTrace();
            // Returns null when the asset cannot be opened, so callers get null rather than an
            // exception.
            return null;
        }
    }

    final void shareText(String extraText) {
        // A plain-text send intent wrapped in a chooser, so the user picks the receiving app each
        // time.
        Intent sendIntent = new Intent();
        sendIntent.setAction("android.intent.action.SEND");
        sendIntent.putExtra("android.intent.extra.TEXT", extraText);
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, getResources().getText(R.string.event_detail_share_event)));
    }

    final void shareAppDownload(String id) {
        DialogUtils.showShareSheet(this, 6, getString(R.string.share_down_app), getString(R.string.share_down_app_desc), id, "down", new GameWebShareCallback(this, id), new ShareFallbackListener(this));
    }

    private void initView() {
        WebSettings wseting = this.wv_content.getSettings();
        wseting.setLoadWithOverviewMode(true);
        wseting.setJavaScriptEnabled(true);
        wseting.setDomStorageEnabled(true);
        wseting.setAppCacheEnabled(true);
        wseting.setDisplayZoomControls(false);
        wseting.setSupportZoom(false);
        wseting.setUseWideViewPort(true);
        wseting.setSupportMultipleWindows(false);
        // Mode 2 is WebSettings.LOAD_NO_CACHE, so pages load from the network instead of the
        // cache.
        wseting.setCacheMode(2);
        view_topbar.setTitle(title);
        wv_content.loadUrl(url);
        wv_content.setWebViewClient(new GameWebViewClient(this));
        wv_content.setOnKeyListener(new GameWebKeyListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frag_game_webview);
        ButterKnife.bind(this);
        DialogUtils.dismissLoading();
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        initView();
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed and dropped before the superclass teardown; the null check
        // skips this step if the field is already null.
        if (this.wv_content != null) {
            this.wv_content.destroy();
            this.wv_content = null;
        }
        super.onDestroy();
    }

    final Certificate toX509Certificate(SslCertificate sslCert) {
        // saveState puts the certificate's encoded bytes under "x509-certificate"; without them
        // there is nothing to parse, so null is returned.
        byte[] bytes = SslCertificate.saveState(sslCert).getByteArray("x509-certificate");
        if (bytes == null) {
            return null;
        }
        try {
            return CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(bytes));
        } catch (CertificateException e) {
            return null;
        }
    }
}
