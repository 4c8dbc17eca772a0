/*
 * Loads the URL from the launching intent's "url" extra into a WebView with JavaScript enabled,
 * under the title from the "title" extra. Two helpers return the bundled certificate as a stream
 * and turn a WebView SslCertificate into a java.security Certificate; each returns null rather
 * than throwing when it fails.
 */
package com.ixrivel.ui.activity.my.order;

import android.net.http.SslCertificate;
import android.os.Bundle;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.ui.view.BusinessTopBarView;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

/**
 * Shows a page of an order (the entry certificate link of OrderDetailActivity) under the given
 * title; SSL errors are settled by CertificatePinningWebViewClient against the bundled certificate.
 */
public class HtmlContentActivity extends BaseActivity {
    BusinessTopBarView view_topbar;
    WebView wv_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_html_content);
        // Must follow setContentView, because the views are found in the inflated layout.
        ButterKnife.bind(this);
        view_topbar.setTitle(getIntent().getStringExtra("title"));
        wv_content.getSettings().setJavaScriptEnabled(true);
        // Set before loadUrl so the first request already goes through this client.
        wv_content.setWebViewClient(new CertificatePinningWebViewClient(this));
        wv_content.loadUrl(getIntent().getStringExtra("url"));
    }

    final InputStream openPinnedCertificate() {
        try {
            return getAssets().open("godaddy.pem");
        } catch (IOException e) {
            return null;
        }
    }

    final Certificate toCertificate(SslCertificate sslCertificate) {
        // saveState keeps the encoded certificate under this key; when it is absent the bytes are
        // null and no parse is tried.
        byte[] bytes = SslCertificate.saveState(sslCertificate).getByteArray("x509-certificate");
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
