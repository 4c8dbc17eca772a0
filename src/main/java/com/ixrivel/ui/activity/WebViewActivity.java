/*
 * Shows one web page: onCreate sets up the layout, the title and a JavaScript-enabled web view.
 * Two helpers provide the bundled certificate as a stream and convert a WebView SslCertificate
 * into a java.security Certificate, and each returns null on failure.
 */
package com.ixrivel.ui.activity;

import android.net.http.SslCertificate;
import android.os.Bundle;
import android.webkit.WebView;

import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.ui.view.BusinessTopBarView;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

import butterknife.ButterKnife;

/**
 * A web page (terms, privacy, travel notes) in the app. The page comes from the "url" extra under the "title" extra, through SslPinningWebViewClient, which
 * accepts the site's certificate chain pinned by the bundled godaddy.pem.
 */
public class WebViewActivity extends BaseActivity {

    BusinessTopBarView view_topbar;
    WebView wv_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind so that the views it binds exist.
        setContentView(R.layout.act_html_content);
        ButterKnife.bind(this);
        view_topbar.setTitle(getIntent().getStringExtra("title"));
        wv_content.getSettings().setJavaScriptEnabled(true);
        // The client is installed before loadUrl so the first request already goes through it.
        wv_content.setWebViewClient(new SslPinningWebViewClient(this));
        wv_content.loadUrl(getIntent().getStringExtra("url"));
    }

    final InputStream openCertificateStream() {
        try {
            // If the asset cannot be opened, the method returns null instead of throwing, so
            // callers must handle a null stream.
            return getAssets().open("godaddy.pem");
        } catch (IOException e) {
            return null;
        }
    }

    final Certificate toCertificate(SslCertificate sslCertificate) {
        // The certificate's saved-state Bundle holds its encoded bytes under x509-certificate, and
        // a missing entry gives null.
        byte[] bytes = SslCertificate.saveState(sslCertificate).getByteArray("x509-certificate");
        if (bytes == null) {
            return null;
        }
        try {
            // A parse failure also returns null, so a null result can mean either no bytes or bad
            // bytes.
            return CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(bytes));
        } catch (CertificateException e) {
            return null;
        }
    }
}
